/*
 * Desktop tool run through main(). It reads the module's base dimens.xml and writes scaled copies
 * into nine values-swNNNdp folders. Each dimen line has its number multiplied by one fixed factor
 * per folder. All other lines are copied over unchanged. Results are built in memory first and
 * only written out after the whole source file has been read.
 */
package com.melsaren.core.common.tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 根据 values/dimens.xml 生成不同分辨率适配文件
 * 生成sw240 、320 、340 、360 、480、600、720、800、820
 *
 */
public class DimenTool {
    /**
     * Each StringBuilder collects one output file. One pass over the source appends every line to
     * all nine builders at once.
     */
    public static void gen() {
        BufferedReader reader = null;
        // Relative to the process working directory, so the tool must be started from the project
        // root that contains the common module.
        File sourceFile = new File("./common/src/main/res/values/dimens.xml");
        // 定义9个尺寸文件
        StringBuilder sw240 = new StringBuilder();
        StringBuilder sw320 = new StringBuilder();
        StringBuilder sw340 = new StringBuilder();
        StringBuilder sw360 = new StringBuilder();
        StringBuilder sw480 = new StringBuilder();
        StringBuilder sw600 = new StringBuilder();
        StringBuilder sw720 = new StringBuilder();
        StringBuilder sw800 = new StringBuilder();
        StringBuilder w820 = new StringBuilder();
        // 当前读取的行及行号
        String tempString = null;
        int line = 1;
        try {
            System.out.println("生成不同分辨率：");
            reader = new BufferedReader(new FileReader(sourceFile));
            while ((tempString = reader.readLine()) != null) {
                // Only lines that contain a closing dimen tag are scaled. This assumes a whole
                // dimen element sits on a single line.
                if (tempString.contains("</dimen>")) {
                    String dimenPrefix = tempString.substring(0, tempString.indexOf(">") + 1);
                    // Starts two characters before the last '<', which keeps a two-letter unit
                    // together with the closing tag. Example: in <dimen name="a">10dp</dimen> this
                    // gives dp</dimen>.
                    String dimenDescription = tempString.substring(tempString.lastIndexOf("<") - 2);
                    // 截取数字部分
                    String dimenValueString = tempString.substring(tempString.indexOf(">") + 1,
                            tempString.indexOf("</dimen>") - 2);
                    // The value is cut out between the first '>' and two characters before the
                    // closing tag, so 10dp yields 10. A value that is not a number throws
                    // NumberFormatException. The IOException catch does not handle that, so the
                    // run ends before any file is written.
                    Double dimenValue = Double.parseDouble(dimenValueString);
                    // Example for 10dp: the sw240 factor 0.75 gives <dimen name="a">7.5dp</dimen>,
                    // and the sw720 factor 2.25 gives 22.5dp.
                    sw240.append(dimenPrefix).append(0.75 * dimenValue).append(dimenDescription).append("\r\n");
                    sw320.append(dimenPrefix).append(0.85 * dimenValue).append(dimenDescription).append("\r\n");
                    sw340.append(dimenPrefix).append(0.93 * dimenValue).append(dimenDescription).append("\r\n");
                    // A factor of 1.0 still turns the value into a double, so 10 is written as
                    // 10.0.
                    sw360.append(dimenPrefix).append(1.0 * dimenValue).append(dimenDescription).append("\r\n");
                    sw480.append(dimenPrefix).append(1.5 * dimenValue).append(dimenDescription).append("\r\n");
                    sw600.append(dimenPrefix).append(1.87 * dimenValue).append(dimenDescription).append("\r\n");
                    sw720.append(dimenPrefix).append(2.25 * dimenValue).append(dimenDescription).append("\r\n");
                    sw800.append(dimenPrefix).append(2.5 * dimenValue).append(dimenDescription).append("\r\n");
                    w820.append(dimenPrefix).append(2.56 * dimenValue).append(dimenDescription).append("\r\n");
                } else {
                    // Appending an empty string adds no line break, so copied non-dimen lines run
                    // straight into whatever follows them in the output.
                    sw240.append(tempString).append("");
                    sw320.append(tempString).append("");
                    sw340.append(tempString).append("");
                    sw360.append(tempString).append("");
                    sw480.append(tempString).append("");
                    sw600.append(tempString).append("");
                    sw720.append(tempString).append("");
                    sw800.append(tempString).append("");
                    w820.append(tempString).append("");
                }

                line++;
            }

            // The reader is closed again in finally, and a second close on a BufferedReader does
            // nothing.
            reader.close();
            // Only five of the nine results are echoed to the console. All nine are still written
            // to files.
            System.out.println("<!--  sw240 -->");
            System.out.println(sw240);
            System.out.println("<!--  sw480 -->");
            System.out.println(sw480);
            System.out.println("<!--  sw600 -->");
            System.out.println(sw600);
            System.out.println("<!--  sw720 -->");
            System.out.println(sw720);
            System.out.println("<!--  sw800 -->");
            System.out.println(sw800);

            String sw240file = "./common/src/main/res/values-sw240dp/dimens.xml";
            String sw320file = "./common/src/main/res/values-sw320dp/dimens.xml";
            String sw340file = "./common/src/main/res/values-sw340dp/dimens.xml";
            String sw360file = "./common/src/main/res/values-sw360dp/dimens.xml";
            String sw480file = "./common/src/main/res/values-sw480dp/dimens.xml";
            String sw600file = "./common/src/main/res/values-sw600dp/dimens.xml";
            String sw720file = "./common/src/main/res/values-sw720dp/dimens.xml";
            String sw800file = "./common/src/main/res/values-sw800dp/dimens.xml";
            // The w820 buffer, scaled by 2.56, goes to the values-sw820dp folder.
            String w820file = "./common/src/main/res/values-sw820dp/dimens.xml";

            // Each file is written separately. A missing target folder makes only that file fail,
            // with its stack trace printed, and the others are still written.
            writeFile(sw240file, sw240.toString());
            writeFile(sw320file, sw320.toString());
            writeFile(sw340file, sw340.toString());
            writeFile(sw360file, sw360.toString());
            writeFile(sw480file, sw480.toString());
            writeFile(sw600file, sw600.toString());
            writeFile(sw720file, sw720.toString());
            writeFile(sw800file, sw800.toString());
            writeFile(w820file, w820.toString());

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 写dimens文件
     *
     * @param fileSrc 目标文件路径
     * @param content 写入的内容
     */
    public static void writeFile(String fileSrc, String content) {
        PrintWriter out = null;
        try {
            // FileWriter without an append flag truncates any existing file, so each run replaces
            // the earlier output.
            out = new PrintWriter(new BufferedWriter(new FileWriter(fileSrc)));
            out.println(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closing the PrintWriter flushes the buffered text to disk. Without this close the file
        // could be left empty.
        if (out != null) {
            out.close();
        }
    }

    /**
     * Entry point for running the generator from the IDE or command line.
     */
    public static void main(String[] args) {
        gen();
    }

}
