/*
 * Stand-in for org.infinitenature.commons.pagination.Page, which no registry serves: one page of a search's
 * answer.
 */
package org.infinitenature.commons.pagination;

import java.util.List;

public interface Page<T>
{
	List<T> getContent();

	/** @return the number of all that matched, on every page */
	long getTotalElements();
}
