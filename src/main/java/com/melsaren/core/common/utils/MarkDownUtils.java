/*
 * toHtml builds the page body in one pass over the lines, and inline rewrites the inline syntax in
 * each text piece. Two pieces of state carry from line to line: a paragraph buffer of plain lines,
 * and the tag of the list that is open.
 */
package com.melsaren.core.common.utils;

/**
 * 把后台的 Markdown 文本转成 WebView 显示的 html。
 * 支持标题、段落、换行、列表、引用、分割线、图片、链接、粗体、斜体、行内代码，html 行原样保留。
 */
public class MarkDownUtils {

    public static String getHtmlData(String markdown) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:8px;color:#333333;font-size:14px;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;display:block;}</style>"
                + "</head><body>" + toHtml(markdown == null ? "" : markdown) + "</body></html>";
    }

    private static String toHtml(String markdown) {
        StringBuilder html = new StringBuilder();
        StringBuilder paragraph = new StringBuilder();
        String listTag = null;
        // Windows line endings are normalised first, so a split on \n leaves no stray \r.
        for (String line : markdown.replace("\r\n", "\n").split("\n")) {
            String text = line.trim();
            String itemTag = null;
            if (text.matches("[-*+]\\s+.*")) {
                itemTag = "ul";
            } else if (text.matches("\\d+\\.\\s+.*")) {
                itemTag = "ol";
            }
            // An open list closes on any line that is not an item of the same kind, so a bullet
            // followed by a numbered item starts a new list.
            if (listTag != null && !listTag.equals(itemTag)) {
                html.append("</").append(listTag).append('>');
                listTag = null;
            }
            // Blank, heading, quote, item, HTML and rule lines end a running paragraph before they
            // are written.
            if (text.isEmpty() || text.startsWith("#") || text.startsWith(">") || itemTag != null
                    || text.startsWith("<") || text.matches("(-{3,}|\\*{3,}|_{3,})")) {
                if (paragraph.length() > 0) {
                    html.append("<p>").append(paragraph).append("</p>");
                    paragraph.setLength(0);
                }
            }
            if (text.isEmpty()) {
                continue;
            }
            // Rules are checked before the other kinds, so "---" is a rule. "- item" still needs a
            // space after the dash to be a bullet.
            if (text.matches("(-{3,}|\\*{3,}|_{3,})")) {
                html.append("<hr/>");
            } else if (text.startsWith("#")) {
                int level = 0;
                while (level < text.length() && text.charAt(level) == '#') {
                    level++;
                }
                // "####" gives h4; eight hashes still give h6.
                level = Math.min(level, 6);
                html.append("<h").append(level).append('>')
                        .append(inline(text.replaceFirst("^#+\\s*", ""))).append("</h").append(level).append('>');
            } else if (text.startsWith(">")) {
                html.append("<blockquote>").append(inline(text.substring(1).trim())).append("</blockquote>");
            } else if (itemTag != null) {
                if (listTag == null) {
                    listTag = itemTag;
                    html.append('<').append(listTag).append('>');
                }
                html.append("<li>").append(inline(text.replaceFirst("^([-*+]|\\d+\\.)\\s+", ""))).append("</li>");
            } else if (text.startsWith("<")) {
                // The untrimmed line is kept, with no inline rewriting.
                html.append(line);
            } else {
                if (paragraph.length() > 0) {
                    // Consecutive plain lines join into one paragraph with <br/> between them.
                    paragraph.append("<br/>");
                }
                paragraph.append(inline(text));
            }
        }
        if (paragraph.length() > 0) {
            html.append("<p>").append(paragraph).append("</p>");
        }
        if (listTag != null) {
            html.append("</").append(listTag).append('>');
        }
        return html.toString();
    }

    private static String inline(String text) {
        // Images are rewritten before links, so "![a](u)" is not taken as a link with a stray "!".
        // Bold comes before italic, so "**x**" is not read as two italics.
        return text.replaceAll("!\\[([^\\]]*)\\]\\(([^)\\s]+)\\)", "<img src=\"$2\" alt=\"$1\"/>")
                .replaceAll("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)", "<a href=\"$2\">$1</a>")
                .replaceAll("\\*\\*(.+?)\\*\\*", "<strong>$1</strong>")
                .replaceAll("\\*(.+?)\\*", "<em>$1</em>")
                .replaceAll("`(.+?)`", "<code>$1</code>");
    }
}
