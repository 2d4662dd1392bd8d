/*
 * Builds a look and feel on top of Metal that installs DefaultKabukiTheme as the current Metal
 * theme. It then maps a set of component UI class IDs to Metal's own delegate classes in the
 * defaults table.
 */
package Shuriken.util;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Kabuki Java Look and Feel
 * A pure Java look and feel.
 */

public class KabukiLookAndFeel extends MetalLookAndFeel {

    public KabukiLookAndFeel(){
        super();
    }

    /**
     * Replaces Metal's default theme with DefaultKabukiTheme, set as the current Metal theme.
     */
    protected void createDefaultTheme(){
        MetalLookAndFeel.setCurrentTheme(new DefaultKabukiTheme());
    }

    protected void initClassDefaults(UIDefaults table)
    {
	   // The superclass fills the table first, so the pairs added below overwrite any entries with
	   // the same keys.
	   super.initClassDefaults(table);

	   String metalPackageName = "javax.swing.plaf.metal.";


	   // Alternating pairs of a UI class ID and the fully qualified delegate class name, so the
	   // array length must stay even.
	   Object[] uiDefaults = { "ButtonUI",  metalPackageName + "MetalButtonUI",
				"CheckBoxUI",  metalPackageName + "MetalCheckBoxUI",
				"RadioButtonUI",  metalPackageName + "MetalRadioButtonUI",
			    	"ToggleButtonUI",  metalPackageName + "MetalToggleButtonUI",
				
				"ProgressBarUI",  metalPackageName + "MetalProgressBarUI",
				"ScrollBarUI",  metalPackageName + "MetalScrollBarUI",				
				"ScrollPaneUI",  metalPackageName + "MetalScrollPaneUI",
				"SplitPaneUI",  metalPackageName + "MetalSplitPaneUI",
				"SliderUI",  metalPackageName + "MetalSliderUI",
				"SeparatorUI",  metalPackageName + "MetalSeparatorUI",
				"PopupMenuSeparatorUI",  metalPackageName + "MetalPopupMenuSeparatorUI",
				"TabbedPaneUI",  metalPackageName + "MetalTabbedPaneUI",
				"TextFieldUI",  metalPackageName + "MetalTextFieldUI",
				
				"TreeUI",  metalPackageName + "MetalTreeUI",
				"LabelUI",  metalPackageName + "MetalLabelUI",
				"ToolBarUI",  metalPackageName + "MetalToolBarUI", 
				"ToolTipUI",  metalPackageName + "MetalToolTipUI", 
				"ComboBoxUI",  metalPackageName + "MetalComboBoxUI",
				"InternalFrameUI",  metalPackageName+ "MetalInternalFrameUI",
				"DesktopIconUI",  metalPackageName + "MetalDesktopIconUI",
                "FileChooserUI", metalPackageName + "MetalFileChooserUI"
		   };

	   // Stores each key/value pair from the array in the table.
	   table.putDefaults(uiDefaults);

    }

}
