package de.alnovo.sevenpack;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * a reference element of a sevenpack document
 * 
 */
public class Publication {
	private String citeId;
	private String title;
	/**
	 * The year is kept as the element's text, so a year that is not a number still reads without
	 * error.
	 */
	private String year;
	/**
	 * Starts empty, so getAuthors gives an empty list rather than null until setAuthors replaces
	 * it.
	 */
	private List<Author> authors = new ArrayList<Author>();

	public String getCiteId() {
		return citeId;
	}

	@XmlElement(name = "citeid")
	public void setCiteId(final String citeId) {
		this.citeId = citeId;
	}

	public String getTitle() {
		return title;
	}

	@XmlElement(name = "title")
	public void setTitle(final String title) {
		this.title = title;
	}

	public String getYear() {
		return year;
	}

	@XmlElement(name = "year")
	public void setYear(final String year) {
		this.year = year;
	}

	public List<Author> getAuthors() {
		return authors;
	}

	/**
	 * sets the authors, one person element each inside the authors element.
	 * 
	 * @param authors
	 *            the persons of this reference
	 */
	@XmlElementWrapper(name = "authors")
	@XmlElement(name = "person")
	public void setAuthors(final List<Author> authors) {
		// Keeps the very list it is handed, null included, so later changes to that list show
		// here.
		this.authors = authors;
	}
}
