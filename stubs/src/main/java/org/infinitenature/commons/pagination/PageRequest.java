/*
 * Stand-in for org.infinitenature.commons.pagination.PageRequest, which no registry serves: which page of a
 * search to answer, and how to sort it.
 */
package org.infinitenature.commons.pagination;

public class PageRequest
{
	public enum SortOrder
	{
		ASC, DESC
	}

	private final int page;
	private final int pageSize;
	private final String sortField;
	private final SortOrder sortOrder;

	/**
	 * @param page
	 *            one-based
	 */
	public PageRequest(int page, int pageSize, String sortField, SortOrder sortOrder)
	{
		this.page = page;
		this.pageSize = pageSize;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
	}

	public int getPage()
	{
		return page;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public String getSortField()
	{
		return sortField;
	}

	public SortOrder getSortOrder()
	{
		return sortOrder;
	}
}
