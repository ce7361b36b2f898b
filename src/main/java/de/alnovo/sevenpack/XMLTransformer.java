package de.alnovo.sevenpack;

import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * converts an xml string to a bean and vise versa.
 * 
 */
public class XMLTransformer {
	private static final Logger logger = Logger.getLogger(XMLTransformer.class);

	/** thread-safe, unlike the unmarshaller, which is created per call. */
	private JAXBContext context;

	/**
	 * Created once and reused by every bean2String call.
	 */
	private Marshaller marshaller;

	/**
	 * constructor creating the jaxb (un)marshaller for sevenpack documents.
	 */
	public XMLTransformer() {
		try {
			// Only SevenPack and the classes reachable from it are known, so only a sevenpack root
			// element unmarshals.
			context = JAXBContext.newInstance(SevenPack.class);
			marshaller = context.createMarshaller();
		} catch (final Exception e) {
			logger.error("Error constructing XMLTransformer", e);
			// Unchecked, so creating a connector fails outright when no context can be built.
			throw new SevenPackException("Error constructing XMLTransformer", e);
		}
	}

	/**
	 * wraps the stream in a parser that does not resolve external entities.
	 */
	private static SAXSource secureSource(final InputStream in) throws Exception {
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		// Unmarshalling from a SAXSource needs a namespace-aware reader to match element names.
		factory.setNamespaceAware(true);
		// External entities are not expanded and no external DTD is fetched, so parsing reads
		// nothing beyond the given input.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// This feature name is specific to the Apache parser. If the parser does not recognise it,
		// setFeature throws and every unmarshal fails.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		final XMLReader reader = factory.newSAXParser().getXMLReader();
		return new SAXSource(reader, new InputSource(in));
	}

	/**
	 * converts xml string to a bean.
	 * 
	 * @param xml
	 *            from which we will extract a bean
	 * @return the bean from an xml string
	 */
	public Object xml2Bean(final String xml) {
		try {
			logger.debug(xml);
			// The string becomes bytes in the platform default charset.
			return context.createUnmarshaller().unmarshal(secureSource(IOUtils.toInputStream(xml)));
		} catch (final Exception e) {
			logger.error("Error unmarshalling xml string", e);
			throw new SevenPackException("Error unmarshalling xml string", e);
		}
	}

	public Object xml2Bean(final String xml, final String encoding) {
		try {
			logger.debug(xml);
			// The parser decodes by the document's own declaration, or UTF-8 if there is none.
			// Non-ASCII text only comes through when that declaration names this same encoding.
			return context.createUnmarshaller().unmarshal(secureSource(IOUtils.toInputStream(xml, encoding)));
		} catch (final Exception e) {
			logger.error("Error unmarshalling xml string", e);
			throw new SevenPackException("Error unmarshalling xml string", e);
		}
	}

	/**
	 * creates an xml string from a bean.
	 *
	 * @param bean
	 *            the bean which gets transformed to xml
	 * @return the xml string
	 * @throws SevenPackException
	 *             in case of pretty much anything is going wrong
	 */
	public String bean2String(final Object bean) {
		try {
			final StringWriter writer = new StringWriter();
			// No marshaller properties are set, so the output uses the default encoding and is not
			// formatted.
			marshaller.marshal(bean, writer);
			return writer.toString();
		} catch (final Exception e) {
			logger.error("Error marshalling bean", e);
			throw new SevenPackException("Error marshalling bean", e);
		}
	}
}
