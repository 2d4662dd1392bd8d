package Shuriken.log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

/**
 * GUI Shuriken の log 処理を行う class
 * 独自 Log を user.dir の Shuriken.log に出力
 * するもの
 */
public class Log {
    /**
     * Log file in user.dir named Shuriken.log; fixed at class load, so changing user.dir later
     * does not move it.
     */
    public static File file;    //log file
    public static String name;  //log file の name
    public static Vector vector = new Vector();  //log を保持する vector
    public static int maxSize = 0;   // log の Size
    public static BufferedReader logData = null; // log file を読み出すときに使う

    static {
        String logPath = System.getProperty("user.dir");  //log file を保存するパス

        try {
            file =  new File( logPath, "Shuriken.log");   //保存するパスを指定
        } catch(Exception e) {
            e.printStackTrace();
        }

        // The earlier log is read into vector at class load, so out(), which overwrites the file,
        // writes it back along with new entries. A missing file throws FileNotFoundException here
        // and leaves vector empty.
        try {
            logData = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            vector = read(logData);
            logData.close();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * log データを追加するメソッド.
     *
     * @param msg message for append
     */
    public static void append(String msg) {
        // A null message is stored as the text "(null)", so out() never writes a null element.
        if(msg == null) msg = "(null)";
        if( vector != null) vector.addElement( msg );
    }

    /**
     * 例外が発生したときに呼ばれ,そのときのエラーログを文字列に変換して
     * vector に追加するメソッド.
     *
     * @param e 発生した例外
     */
    public static void append(Throwable e){
        if( e == null)
            return;

        // The whole stack trace becomes one element, which may span several lines in the file.
        StringWriter sw =  new StringWriter();
        PrintWriter out =  new PrintWriter(sw);
        e.printStackTrace(out);
        append(sw.toString());
    }

    /**
     * vector 内の log を Shuriken.log に,ファイル出力する.
     */
    public static void out() {
        try {
            // FileWriter truncates the file; earlier content survives only through the entries
            // loaded into vector at class load.
            BufferedWriter file_w = new BufferedWriter(new FileWriter(file));
            file_w.write("log file Start");
            file_w.newLine();
            int vecSize = vector.size();
            for(int i = 0; i < vecSize; i++) {
                //Shuriken.log file に 1行ずつ書き込む.
                String data = (String) vector.elementAt(i);
                file_w.write(data);
                file_w.newLine();
            }
        // The buffer is cleared only after every element is written; an IOException skips this and
        // keeps the entries.
        vector.removeAllElements();
        file_w.close();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * file を読み出して, Vector に書き込む.
     *
     * @param reader  reader in the file
     */
    public static Vector read(BufferedReader reader) throws IOException {
        Vector tmp = new Vector();

        // A null reader yields an empty vector. maxSize is never reset, so it adds up lines across
        // every call.
        if(reader != null) {
            String line = reader.readLine();
            while(line != null) {
                tmp.addElement(line);
                maxSize++;
                line = reader.readLine();
            }
            reader.close();
            return tmp;
        } else {
            return tmp;
        }
    }

    /**
    * 指定された file を削除するメソッド.
    *
    * @return  削除に成功したかどうか
    */
    public static boolean removeFile(File f){
        boolean status = false;
        // delete() returns false if the file is absent or could not be removed.
        status = f.delete();
        return status;
    }
}//Log
