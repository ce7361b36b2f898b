package de.alnovo.business;

import java.io.Serializable;
import java.util.List;

/**
 * One page of publications that the service answers, with the number of all that matched.
 */
public class SearchResult implements Serializable
{
	private List<Publication> content;
	/**
	 * Counts the matches over all pages, so it can exceed the size of content.
	 */
	private long totalElements;

	public List<Publication> getContent()
	{
		return content;
	}

	public void setContent(List<Publication> content)
	{
		this.content = content;
	}

	public long getTotalElements()
	{
		return totalElements;
	}

	public void setTotalElements(long totalElements)
	{
		this.totalElements = totalElements;
	}
}
