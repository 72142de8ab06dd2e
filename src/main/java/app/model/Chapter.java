/*
 * A plain holder. bookId ties the chapter to a Book's id, and detail holds the body text.
 */
package app.model;

/**
 * One row of as_contents: a chapter and its text.
 */
public class Chapter {
	public int id;
	public int bookId;
	public String topic;
	public String detail;
	
	public Chapter(int id, int bookId, String topic, String detail) {
		this.id = id;
		this.bookId = bookId;
		this.topic = topic;
		this.detail = detail;
	}
}
