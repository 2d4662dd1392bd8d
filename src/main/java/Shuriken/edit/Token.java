package Shuriken.edit;

import java.util.Hashtable;

/**
 * The kinds of text the Java editor colours: comments, string and character literals, and one
 * token per Java keyword. The keywords' scan values lie within 70..130.
 */
public class Token {

	public static final Token COMMENT = new Token("comment", 1);
	public static final Token STRINGVAL = new Token("string", 2);

	static final String[] keywords = {
		"abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class",
		"const", "continue", "default", "do", "double", "else", "enum", "extends", "final",
		"finally", "float", "for", "goto", "if", "implements", "import", "instanceof", "int",
		"interface", "long", "native", "new", "package", "private", "protected", "public",
		"return", "short", "static", "strictfp", "super", "switch", "synchronized", "this",
		"throw", "throws", "transient", "try", "void", "volatile", "while", "true", "false", "null"
	};

	/** Every token, indexed by scan value. */
	static final Token[] all = new Token[70 + keywords.length];
	static final Hashtable keywordTokens = new Hashtable();

	static {
		all[1] = COMMENT;
		all[2] = STRINGVAL;
		for (int i = 0; i < keywords.length; i++) {
			all[70 + i] = new Token(keywords[i], 70 + i);
			keywordTokens.put(keywords[i], all[70 + i]);
		}
	}

	private final String name;
	private final int scanValue;

	Token(String name, int scanValue) {
		this.name = name;
		this.scanValue = scanValue;
	}

	public int getScanValue() { return scanValue; }

	public String toString() { return name; }

	/**
	 * The token of each character of text, or null where it is plain code. A block comment runs
	 * across lines until its end; a string or character literal ends at its quote or at the line's
	 * end; a keyword counts only as a whole word outside comments and literals.
	 */
	public static Token[] scan(String text) {
		Token[] marks = new Token[text.length()];
		int n = text.length();
		int i = 0;
		while (i < n) {
			char c = text.charAt(i);
			char next = i + 1 < n ? text.charAt(i + 1) : 0;
			int end;
			Token token = null;
			if (c == '/' && next == '/') {
				end = text.indexOf('\n', i);
				end = end < 0 ? n : end;
				token = COMMENT;
			} else if (c == '/' && next == '*') {
				end = text.indexOf("*/", i + 2);
				end = end < 0 ? n : end + 2;
				token = COMMENT;
			} else if (c == '"' || c == '\'') {
				end = i + 1;
				while (end < n && text.charAt(end) != c && text.charAt(end) != '\n')
					end += text.charAt(end) == '\\' ? 2 : 1;
				end = Math.min(n, end < n && text.charAt(end) == c ? end + 1 : end);
				token = STRINGVAL;
			} else if (Character.isJavaIdentifierStart(c)) {
				end = i + 1;
				while (end < n && Character.isJavaIdentifierPart(text.charAt(end)))
					end++;
				token = (Token) keywordTokens.get(text.substring(i, end));
			} else {
				end = i + 1;
			}
			for (int j = i; j < end; j++)
				marks[j] = token;
			i = end;
		}
		return marks;
	}
}
