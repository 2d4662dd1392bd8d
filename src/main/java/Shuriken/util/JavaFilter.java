package Shuriken.util;

/**
 * Filters file names of Java source files.
 */
public class JavaFilter 
{
    public JavaFilter()
    {
    }

    /**
    * <p> Check string for *.java file names </p>
    *
    *  @param  fileName 
    *  @return boolean true = *.java file
	*/
	public static
	boolean javaFilter(String fileName){

		int
			start,
			end;
		boolean
			isJavaFile;

		isJavaFile = false;

		// A null fileName throws NullPointerException here.
		start = fileName.length() - 5;
		end = fileName.length();	

		// The name must be longer than ".java", and the match is case-sensitive.
		if(fileName.length() > 5){
			if(fileName.substring(start, end).equals(".java")){
				isJavaFile = true;
			}
		}

		return isJavaFile;
	}
}
