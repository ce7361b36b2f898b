package de.alnovo.sevenpack;

import java.util.List;

/**
 * connect to a sevenpack
 * 
 */
public interface SevenPackConnector {
	/**
	 * get the current sevenpack from URL
	 * 
	 * @return the sevenpack request result
	 */
	List<Publication> findPublications();

	/**
	 * will load a publication from sevenpack with given cite id
	 * 
	 * @param citeIdParam
	 *            the cite id for this publication
	 * @return the publication or null
	 */
	Publication loadByCiteId(String citeIdParam);
}
