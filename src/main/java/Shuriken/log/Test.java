package Shuriken.log;

import java.io.File;

/**
 *  この Class は debag Class Log.class のテスト用 Class.
 *  このClassを直接実行する.
 */
public class Test {
    Log log;
    String home;
    File file, file2;

    public Test() {
        // The log field is never assigned; these calls resolve to Log's static methods, so no
        // instance is needed.
        this.log.append("Hello");
        this.log.append("osName = Windows");
        this.log.append("asgsaga");
        this.log.append("asgsaga");
        this.log.append("asgsaga");
        this.log.out();
    }

    public static void main(String[] args) {
        new Test();
    }
}//Test
