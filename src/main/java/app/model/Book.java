/*
 * A plain holder whose constructor stores each argument unchanged. Its id is what the book list
 * passes on as the bookId argument.
 */
package app.model;

/**
 * One row of as_main.
 */
public class Book {
	public int id;
	public String title;
	public String subtitle;
	public int status;
	public String statusMessage;
	public String createdAt;
	
	public Book(int id, String title, String subtitle, int status, String statusMessage, String createdAt) {
		this.id = id;
		this.title = title;
		this.subtitle = subtitle;
		this.status = status;
		this.statusMessage = statusMessage;
		this.createdAt = createdAt;
	}
}
