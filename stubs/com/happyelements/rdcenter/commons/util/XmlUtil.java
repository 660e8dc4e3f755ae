// Stand-in for an unpublished commons class; dom4j does the work.
package com.happyelements.rdcenter.commons.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class XmlUtil {
    public static Document readXml(String xml, boolean skipDtd) throws DocumentException {
        SAXReader reader = skipDtd ? SAXReader.createDefault() : new SAXReader();
        return reader.read(new StringReader(xml));
    }

    public static void writeXml(Document document, File file) throws IOException {
        XMLWriter writer = new XMLWriter(new FileOutputStream(file));
        try {
            writer.write(document);
        } finally {
            writer.close();
        }
    }
}
