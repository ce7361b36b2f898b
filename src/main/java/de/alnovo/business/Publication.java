/*
 * Holds one publication record: its database id, turboveg id and cite id, bibliographic data, the
 * linked journal and institution, and collections of authors, keywords and files, plus a set of
 * plain string fields prefixed tv2. The collections stay null until init or their setters fill
 * them, and prettyAuthorString tolerates a null author map. prettyAuthorString builds a short
 * author label that getPrettyString reuses and that AlnovoClient copies into each
 * SurveyPublication. Type, thesis type and platform are free strings whose expected values are the
 * public constants.
 */
package de.alnovo.business;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Publication implements Serializable
{
	private Long id;
	/**
	 * Authors keyed by Integer; prettyAuthorString picks its lead author in this map's iteration
	 * order, not by key value or insertion.
	 */
	private Map<Integer, Author> authors;
	private Journal journal;
	private Institution institution;
	private String turbovegId;
	private String title;

	/**
	 * Expected values for the type field; setType stores any string without checking it against
	 * them.
	 */
	public static final String TYPE_ARTICLE = "article";
	public static final String TYPE_REPORT = "report";
	public static final String TYPE_BOOK = "book";
	public static final String TYPE_THESIS = "thesis";
	public static final String TYPE_UNPUBLISHED = "unpublished";

	private String type;
	private Integer year;
	private String doi;
	private List<Keyword> keywords;
	private String url;
	private String citeId;

	private String description;
	private List<PdfLink> files;
	/**
	 * Expected values for platform; setPlatform does no check against them.
	 */
	public static final String PLATFORM_GIVD = "givd";
	public static final String PLATFORM_VEGETWEB = "vegetweb";
	private String platform;

	private String issue;

	/**
	 * Expected values for thesisType; setThesisType accepts any string.
	 */
	public static final String THESIS_TYPE_DIPL = "dipl";
	public static final String THESIS_TYPE_MSC = "msc";
	public static final String THESIS_TYPE_BSC = "bsc";
	public static final String THESIS_TYPE_DISS = "diss";
	private String thesisType;

	/**
	 * The tv2-prefixed strings carry no logic beyond their getters and setters and all appear in
	 * toString.
	 */
	private String tv2Published;
	private String tv2Hrsg;
	private String tv2Autor_kuer;
	private String tv2Db1;
	private String tv2Db2;
	private String tv2Public;
	private String tv2Ref_new;
	private String tv2Bemerk;
	private String tv2Address;
	private String tv2School;
	private String tv2Publisher;
	private String tv2Booktitle;
	private String tv2Plots_mv;
	private String tv2Plotgvrd;
	private String tv2Anmerkung;
	private String tv2VerwFlorenwerke;
	/**
	 * Unlike most fields, this one and citeId are left out of toString.
	 */
	private Date updateDate;

	/**
	 * Leaves every field null, the authors, files and keywords collections included, so init or
	 * the setters must run before entries are added.
	 */
	public Publication()
	{
	}

	/**
	 * The primitive id is boxed into the Long field; all other fields, collections included, stay
	 * null.
	 */
	public Publication(long publicationId, String title)
	{
		this.id = publicationId;
		this.title = title;
	}

	public Publication(String turbovegId)
	{
		this.turbovegId = turbovegId;
	}

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public Journal getJournal()
	{
		return journal;
	}

	public void setJournal(Journal journal)
	{
		this.journal = journal;
	}

	public Institution getInstitution()
	{
		return institution;
	}

	public void setInstitution(Institution institution)
	{
		this.institution = institution;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public Integer getYear()
	{
		return year;
	}

	public void setYear(Integer year)
	{
		this.year = year;
	}

	public String getDoi()
	{
		return doi;
	}

	public void setDoi(String doi)
	{
		this.doi = doi;
	}

	public List<Keyword> getKeywords()
	{
		return keywords;
	}

	public void setKeywords(List<Keyword> keywords)
	{
		this.keywords = keywords;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public List<PdfLink> getFiles()
	{
		return files;
	}

	public void setFiles(List<PdfLink> files)
	{
		this.files = files;
	}

	public String getIssue()
	{
		return issue;
	}

	public void setIssue(String issue)
	{
		this.issue = issue;
	}

	public String getThesisType()
	{
		return thesisType;
	}

	public void setThesisType(String thesisType)
	{
		this.thesisType = thesisType;
	}

	/**
	 * Replaces authors, files and keywords with new empty collections, discarding whatever was set
	 * before; authors becomes a HashMap, the other two ArrayLists.
	 */
	public void init()
	{
		authors = new HashMap<>();
		files = new ArrayList<>();
		keywords = new ArrayList<>();
	}

	public void setTurbovegId(String tubroVegId)
	{
		this.turbovegId = tubroVegId;
	}

	public String getTurbovegId()
	{
		return turbovegId;
	}

	/**
	 * String concatenation prints null for unset fields and puts no space before the bracket, e.g.
	 * turbovegId 12, title Flora and one author gives "12 - Flora(Last, First)", while no authors
	 * gives "12 - Flora()".
	 */
	public String getPrettyString()
	{
		return turbovegId + " - " + title + "(" + prettyAuthorString() + ")";
	}

	/**
	 * Returns an empty string for a null or empty map; otherwise "last, first" of the first author
	 * the iterator yields, plus " et al." when the map holds two or more, e.g. three authors give
	 * "Last, First et al.".
	 */
	public String prettyAuthorString()
	{
		String authorsString = "";
		if ((authors != null) && !authors.isEmpty())
		{
			Author firstAuthor = authors.values().iterator().next();
			authorsString = firstAuthor.getLastName() + ", " + firstAuthor.getFirstName();
			if (authors.size() > 1)
			{
				authorsString += " et al.";
			}
		}
		return authorsString;
	}

	public String getPlatform()
	{
		return platform;
	}

	public void setPlatform(String platform)
	{
		this.platform = platform;
	}

	public String getTv2Published()
	{
		return tv2Published;
	}

	public void setTv2Published(String tv2Published)
	{
		this.tv2Published = tv2Published;
	}

	public String getTv2Hrsg()
	{
		return tv2Hrsg;
	}

	public void setTv2Hrsg(String tv2Hrsg)
	{
		this.tv2Hrsg = tv2Hrsg;
	}

	public String getTv2Autor_kuer()
	{
		return tv2Autor_kuer;
	}

	public void setTv2Autor_kuer(String tv2Autor_kuer)
	{
		this.tv2Autor_kuer = tv2Autor_kuer;
	}

	public String getTv2Db1()
	{
		return tv2Db1;
	}

	public void setTv2Db1(String tv2Db1)
	{
		this.tv2Db1 = tv2Db1;
	}

	public String getTv2Db2()
	{
		return tv2Db2;
	}

	public void setTv2Db2(String tv2Db2)
	{
		this.tv2Db2 = tv2Db2;
	}

	public String getTv2Public()
	{
		return tv2Public;
	}

	public void setTv2Public(String tv2Public)
	{
		this.tv2Public = tv2Public;
	}

	public String getTv2Ref_new()
	{
		return tv2Ref_new;
	}

	public void setTv2Ref_new(String tv2Ref_new)
	{
		this.tv2Ref_new = tv2Ref_new;
	}

	public String getTv2Bemerk()
	{
		return tv2Bemerk;
	}

	public void setTv2Bemerk(String tv2Bemerk)
	{
		this.tv2Bemerk = tv2Bemerk;
	}

	public String getTv2Address()
	{
		return tv2Address;
	}

	public void setTv2Address(String tv2Address)
	{
		this.tv2Address = tv2Address;
	}

	public String getTv2School()
	{
		return tv2School;
	}

	public void setTv2School(String tv2School)
	{
		this.tv2School = tv2School;
	}

	public String getTv2Publisher()
	{
		return tv2Publisher;
	}

	public void setTv2Publisher(String tv2Publisher)
	{
		this.tv2Publisher = tv2Publisher;
	}

	public String getTv2Booktitle()
	{
		return tv2Booktitle;
	}

	public void setTv2Booktitle(String tv2Booktitle)
	{
		this.tv2Booktitle = tv2Booktitle;
	}

	public String getTv2Plots_mv()
	{
		return tv2Plots_mv;
	}

	public void setTv2Plots_mv(String tv2Plots_mv)
	{
		this.tv2Plots_mv = tv2Plots_mv;
	}

	public String getTv2Plotgvrd()
	{
		return tv2Plotgvrd;
	}

	public void setTv2Plotgvrd(String tv2Plotgvrd)
	{
		this.tv2Plotgvrd = tv2Plotgvrd;
	}

	public String getTv2Anmerkung()
	{
		return tv2Anmerkung;
	}

	public void setTv2Anmerkung(String tv2Anmerkung)
	{
		this.tv2Anmerkung = tv2Anmerkung;
	}

	public String getTv2VerwFlorenwerke()
	{
		return tv2VerwFlorenwerke;
	}

	public void setTv2VerwFlorenwerke(String tv2VerwFlorenwerke)
	{
		this.tv2VerwFlorenwerke = tv2VerwFlorenwerke;
	}

	/**
	 * Nested journal, institution, authors, keywords and files print through their own toString
	 * methods.
	 */
	@Override
	public String toString()
	{
		return "Publication [id=" + id + ", authors=" + authors + ", journal=" + journal + ", institution="
				+ institution + ", turbovegId=" + turbovegId + ", title=" + title + ", type=" + type + ", year="
				+ year + ", doi=" + doi + ", keywords=" + keywords + ", url=" + url + ", description=" + description
				+ ", files=" + files + ", platform=" + platform + ", issue=" + issue + ", thesisType=" + thesisType
				+ ", tv2Published=" + tv2Published + ", tv2Hrsg=" + tv2Hrsg + ", tv2Autor_kuer=" + tv2Autor_kuer
				+ ", tv2Db1=" + tv2Db1 + ", tv2Db2=" + tv2Db2 + ", tv2Public=" + tv2Public + ", tv2Ref_new="
				+ tv2Ref_new + ", tv2Bemerk=" + tv2Bemerk + ", tv2Address=" + tv2Address + ", tv2School=" + tv2School
				+ ", tv2Publisher=" + tv2Publisher + ", tv2Booktitle=" + tv2Booktitle + ", tv2Plots_mv=" + tv2Plots_mv
				+ ", tv2Plotgvrd=" + tv2Plotgvrd + ", tv2Anmerkung=" + tv2Anmerkung + ", tv2VerwFlorenwerke="
				+ tv2VerwFlorenwerke + "]";
	}

	public Date getUpdateDate()
	{
		return updateDate;
	}

	public void setUpdateDate(Date updateDate)
	{
		this.updateDate = updateDate;
	}

	public String getCiteId()
	{
		return citeId;
	}

	public void setCiteId(String citeId)
	{
		this.citeId = citeId;
	}

	/**
	 * Returns the stored map itself, so changes made through it change this publication.
	 */
	public Map<Integer, Author> getAuthors()
	{
		return authors;
	}

	public void setAuthors(Map<Integer, Author> authors)
	{
		this.authors = authors;
	}

}
