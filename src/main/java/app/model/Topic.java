/*
 * A plain holder with no behaviour. Its id is passed to the reader as content_id.
 */
package app.model;

/**
 * A chapter's id and heading, as a book index lists them.
 */
public class Topic {
	public int id;
	public String topic;
	
	public Topic(int id, String topic) {
		this.id = id;
		this.topic = topic;
	}
}
