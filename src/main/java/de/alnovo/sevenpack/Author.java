package de.alnovo.sevenpack;

import javax.xml.bind.annotation.XmlElement;

/**
 * a person element of a sevenpack reference
 * 
 */
public class Author {
	private String firstName;
	/**
	 * The element name comes from the annotation, so renaming this field keeps sn but breaks
	 * callers of getSureName.
	 */
	private String sureName;

	/**
	 * The mapping sits on the setter, and JAXB binds this getter and setter as one property.
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @param firstName
	 *            the forename, element fn
	 */
	@XmlElement(name = "fn")
	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}

	public String getSureName() {
		return sureName;
	}

	/**
	 * @param sureName
	 *            the surname, element sn
	 */
	@XmlElement(name = "sn")
	public void setSureName(final String sureName) {
		this.sureName = sureName;
	}
}
