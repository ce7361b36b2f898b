package de.alnovo.sevenpack;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * root element of a sevenpack document holding its publications
 * 
 */
@XmlRootElement(name = "sevenpack")
public class SevenPack {
	private String comment;
	/**
	 * Starts as an empty list, so a document without reference elements still gives an empty list
	 * rather than null.
	 */
	private List<Publication> publications = new ArrayList<Publication>();

	public String getComment() {
		return comment;
	}

	/**
	 * sets a comment
	 * 
	 * @param comment
	 *            an elements content
	 */
	@XmlElement(name = "comment")
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Returns the stored list itself, so changes by callers show up in this object.
	 */
	public List<Publication> getPublications() {
		return publications;
	}

	/**
	 * gets called from jaxb if it finds a reference element.
	 * 
	 * @param references
	 *            sevenpack publications
	 */
	@XmlElement(name = "reference")
	public void setPublications(final List<Publication> references) {
		// Keeps the given list as is, without copying it.
		this.publications = references;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("SevenPack [comment=");
		builder.append(comment);
		builder.append(", publications=");
		builder.append(publications);
		builder.append("]");
		return builder.toString();
	}

}
