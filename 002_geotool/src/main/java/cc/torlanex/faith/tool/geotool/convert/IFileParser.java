package cc.torlanex.faith.tool.geotool.convert;

import java.io.File;

/**
 * Both parsers here return WKT text, or null when the file is missing or cannot be parsed.
 */
public interface IFileParser {

    /**
     * 文件解析
     * @param file File
     * @return String
     */
    String parse(File file);

}
