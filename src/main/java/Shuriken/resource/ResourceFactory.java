package Shuriken.resource;

import Shuriken.util.ColorMap;

import assert_.v1_0.Assertion;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.zip.ZipFile;

import javax.swing.ImageIcon;

/**
 * Supports access to Resources in Application applications.
 * 
 */
public class ResourceFactory {

    /**
     * Loaded once when the class initializes and shared by every factory and static lookup.
     */
    protected static ResourceBundle
		properties =
			ResourceBundle.getBundle(
				"Shuriken.resource.shuriken",
				Locale.getDefault());


    /**
     * Holds one factory per Class. Entries are never removed, so every class passed in stays
     * referenced.
     */
    protected static Map
		instanceCache =
			new HashMap();

	static ZipFile
		Resource;

	Class
		aClass;

protected
ResourceFactory(Class
			 aClass) {
	super();
	this.aClass = aClass;
}

public
Color getColor(String
                 key) {
	Color
		aColor;
	String
		value = properties.getString(key);

	if (value == null)
		return null;

	// The property holds a color name for ColorMap, and the result must not be null.
	aColor = ColorMap.color(value);

	Assertion.ensure(aColor != null);

	return aColor;
}

    /**
     * Get the ImageIcon for the given image file.
     * @param anImageUrl the path of the image file.
     * @return an ImageIcon of the file, or null if the file does not exist.
     */
 public static
 ImageIcon getIcon(String anImageUrl){

        // Relative paths resolve against the working directory. A missing file gives null rather
        // than an empty icon.
        File
            file=new File(anImageUrl);

        if(file.exists()){

            return new ImageIcon(anImageUrl);

        }

        return null;

    }

/**
 * Creates the image named by the given property, looked up in the
 * <em>images/</em> directory.
 */
public static
Image getImage(String
                 key) {


	String
		value = properties.getString(key);
	Image
		anImage;

	if (value != null) {

		// The property holds a file name relative to the images/ directory. The assertion checks
		// only the returned Image object.
		anImage =
			Toolkit.getDefaultToolkit().createImage(
				"images/"
					+ value);
		Assertion.ensure(anImage != null);
		return anImage;
	}

	return null;
}

public static
ResourceFactory
getInstance(Class
			  aClass) {
	ResourceFactory
		factory;

	Assertion.require(aClass != null);

	// Repeated calls with the same Class return the same instance.
	if (instanceCache.containsKey(aClass)) {
		factory = (ResourceFactory) instanceCache.get(aClass);
		Assertion.ensure(aClass != null);
		return factory;
	}

	factory = new ResourceFactory(aClass);
	instanceCache.put(aClass, factory);
	Assertion.ensure(aClass != null);
	return factory;
}

static
public
 ResourceFactory getInstance(Object
									obj) {
        Assertion.require(obj != null);

	// Keyed on the runtime class, so each subclass gets its own factory.
	return getInstance(obj.getClass());
}

/**
 * Parses the value of the given property as an int.
 */
public static
int getInt(String
                 key) {
	int
		anInt;

	Assertion.require(key != null);

	// The value must parse as a decimal int, and -1 is rejected afterwards.
	anInt = Integer.parseInt(properties.getString(key));

	Assertion.ensure(anInt != -1);

	return anInt;
}

/**
 * Gets and returns the value which is specified by the given key
 * from the <code>shuriken</code> resource bundle located in
 * <em>Shuriken/resource/</em>.
 *
 *
 * @param key  the property name whose value is needed.
 *
 * @return  the value by which specified by <code>key</code>.
 *
 */
 public static
  String getProperty(String key){

  	    return properties.getString(key);

  }

/**
 * Returns the resource archive as a ZipFile object.
 */
 public static
 ZipFile getResource(){

    return Resource;
}
}
