/*
 * Has no setters, so the criteria come from the public constructor or from a JSON mapper through
 * the package-private one. AlnovoServiceStandIn.search treats a blank title, author or Turboveg id
 * as no filter, matches title and author within, ignoring case, and the Turboveg id exactly.
 */
package de.alnovo.business;

import java.io.Serializable;

/**
 * The criteria of a search for publications, as the service's searchNG takes them.
 */
public class PublicationSearch implements Serializable
{
	private String title;
	private String author;
	private String turbovegId;
	/** zero-based */
	private int page;
	/**
	 * Page length; matches are skipped page times size, so page 2 of size 10 starts at the 21st.
	 */
	private int size;
	/**
	 * A bean property name read through BeanWrapperImpl; sortOrder DESC in any case reverses,
	 * anything else ascends.
	 */
	private String sortField;
	private String sortOrder;

	/** for reading a search from JSON */
	PublicationSearch()
	{
	}

	public PublicationSearch(String title, String author, String turbovegId, int page, int size, String sortField,
			String sortOrder)
	{
		this.title = title;
		this.author = author;
		this.turbovegId = turbovegId;
		this.page = page;
		this.size = size;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
	}

	public String getTitle()
	{
		return title;
	}

	public String getAuthor()
	{
		return author;
	}

	public String getTurbovegId()
	{
		return turbovegId;
	}

	public int getPage()
	{
		return page;
	}

	public int getSize()
	{
		return size;
	}

	public String getSortField()
	{
		return sortField;
	}

	public String getSortOrder()
	{
		return sortOrder;
	}
}
