/*
 * Keeps tool-path preferences in a properties file under the user's home directory, creating the
 * directory tree and the file when they are missing. loadPropertyFile parses known keys into
 * fields and checkHash; each getter and write reload first, so the file is the source of truth.
 * write merges one key into that cache and rewrites the whole file. encodeString and decodeString
 * map text through Magic and Convert, and initPropertyFile encodes its first line.
 */
package Shuriken.model;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;

public class ShurikenPropertyModel {
    public static final int Magic = 0xA7;

    /**
     * Sixteen-character table: a character's position is the nibble value it stands for.
     */
    public final String Convert = "BF147CA0526E83D9";
    public String root
           ,string
           ,shurikenRoot;

    public StringBuffer sb ;
    public File shurikenDir    //IShurikenのpreferenceを記録するDirectory
               ,shurikenVer    //IShurikenのversionを記録するDirectory
               ,shurikenFile;  //iShuriken のversion等を記録するfile

    public boolean isDirCreated
           ,isVerCreated  //ver_index
           ,isFileCreated
           ,exist;

    public Hashtable checkHash;

    public String shurikenVerProp
                  ,iJadeProp = System.getProperty("user.home")
                  ,preverifyProp = System.getProperty("user.home")
                  ,currentPref;

    public ShurikenPropertyModel() {
        root = System.getProperty("user.home");
        sb = new StringBuffer();

        // sb keeps growing, so each path extends the previous one: home/.iShuriken, then .../v1_0,
        // then .../v1_0/IShuriken.properties.
        string = sb.append(root).toString();
        string = sb.append("/").toString();
        string = sb.append(".iShuriken").toString();
        shurikenDir =  new File(string);

        string = sb.append("/v1_0").toString();
        shurikenVer = new File(string);

        string = sb.append("/IShuriken.properties").toString();
        shurikenFile = new File(string);
        exist = shurikenDir.exists();
        // isFileCreated is still false at this point, so an existing directory leads to
        // initPropertyFile followed by loadPropertyFile.
        if(!exist) {
            initPropertyFile();
        } else if(isFileCreated) {
            loadPropertyFile();
        } else {
            initPropertyFile();
            loadPropertyFile();
        }
    }

    /**
    * 文字列をデコード(復号化)するメソッド
    * @param str  入力文字列
    * @return  出力文字列
    */
    public String decodeString(String str) {
        StringBuffer sb = new StringBuffer();

        // Consumes two characters per output character, low nibble first, as encodeString writes
        // them; an odd-length input throws StringIndexOutOfBoundsException.
        for (int i = 0; i < str.length(); i += 2) {
            int c = Convert.indexOf(str.charAt(i + 1)) * 16
                    + Convert.indexOf(str.charAt(i));
            sb.append((char) (c ^ Magic));
        }

        return sb.toString();
    }
    /**
    * 文字列をエンコード(暗号化)するメソッド
    * @param str  入力文字列
    * @return  出力文字列
    */
    public String encodeString(String str) {
        StringBuffer sb = new StringBuffer();
        int c;

        for (int i = 0; i < str.length(); i++) {
            // Masking to 8 bits drops any higher bits of the character, so only characters below
            // 256 survive a round trip.
            c = (str.charAt(i) ^ Magic) & 0xff;
            // Low nibble first, then high, so each input character becomes two Convert characters:
            // "abc" yields six.
            sb.append(Convert.charAt(c & 0xf))
            .append(Convert.charAt(c >> 4 & 0xf));
        }

        return sb.toString();
    }
    /**
     * 新しく書き込みを行なうため,preference file を整形する.
     *
     * @param out  設定を書き込むbuffer
     */
    public void freshProperty(BufferedWriter out) {
        // Writes one line break per count from numberOfLine, which reads shurikenFile at call
        // time; a negative count writes nothing.
        int number = numberOfLine();
        try {
          while(number > 0) {
              out.write('\n');
              --number;
          }
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
    public String getIJADEPath() {
        loadPropertyFile();  //cache を取得(保証)
        return iJadeProp;
    }

    public String getPreverifyPath() {
        loadPropertyFile();  //cache を取得(保証)
        return preverifyProp;
    }

    public void initPropertyFile() {
        try {
            // Each missing level, and then the file, is created; mkdir and createNewFile return
            // false for one that exists already.
            isDirCreated = shurikenDir.mkdir();
            isVerCreated = shurikenVer.mkdir();
            isFileCreated = shurikenFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only a newly created file gets the initial version line, preceded by an empty line.
        if(isFileCreated) {
            try {
                BufferedWriter out = new BufferedWriter(new FileWriter(shurikenFile));
                out.newLine();
                out.write(encodeString("IShurikenVersion = 1.0"));
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void loadPropertyFile() {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(shurikenFile)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        //preference cache を作成する
        String prop;
        int i = -1;
        // The cache is rebuilt on every load, so keys no longer in the file drop out of it; fields
        // for keys absent from the file keep their previous values, such as the user.home
        // defaults.
        checkHash = new Hashtable();
        try {
            for(String s; (s = in.readLine()) != null;) {
                prop = s;
                // Keys match only at the start of a line. Offsets skip the key plus " = ", as
                // write puts it: "IJADEPATH = /opt/x" gives "/opt/x". A line shorter than the
                // offset throws StringIndexOutOfBoundsException.
                if(prop.indexOf("IShurikenVersion") == 0) {
                    shurikenVerProp = prop.substring(19, prop.length());
                    checkHash.put("IShurikenVersion", shurikenVerProp);
                } else if(prop.indexOf("IJADEPATH") == 0) {
                    iJadeProp = prop.substring(12, prop.length());
                    checkHash.put("IJADEPATH", iJadeProp);
                } else if(prop.indexOf("PREVERIFY_PATH") == 0) {
                    preverifyProp = prop.substring(17, prop.length());
                    checkHash.put("PREVERIFY_PATH", preverifyProp);
                }
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
    * IShuriken の preference の行数を返すメソッド
    * @return  property file の行数
    */
    public int numberOfLine() {
        BufferedReader in = null;
        // Starts at -1, so the result is one less than the line count: three lines give 2, and an
        // empty or unopenable file gives -1.
        int i = -1;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(shurikenFile)));
            for(String s; (s = in.readLine()) != null;) {
                i = i + 1;
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return i;
    }
    public void write(String key, String value) {
        loadPropertyFile();  //cache を取得(保証)
        // Adding or replacing the key here keeps every other cached key, so the rewrite below
        // carries them all.
        checkHash.put(key, value);  //更新
        Enumeration key_en, value_en;
        key_en = checkHash.keys();
        value_en = checkHash.elements();

        BufferedWriter out = null;
        try {
            // FileWriter truncates shurikenFile on opening, before freshProperty counts its lines.
            out = new BufferedWriter(new FileWriter(shurikenFile));
            freshProperty(out);
            // Keys and values come from two separate enumerations of checkHash, in Hashtable order
            // rather than insertion order; each pair goes on its own line as "key = value", the
            // form that loadPropertyFile's offsets expect.
            while(key_en.hasMoreElements()){
                String keys = (String)key_en.nextElement();
                String values = (String)value_en.nextElement();
                String str = new String(keys + " = " + values);
                out.newLine();
                out.write(str);
                out.flush();
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}//ShurikenPropertyModel
