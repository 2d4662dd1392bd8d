/*
 * Makes a Swing look and feel built on Metal that installs a DefaultShurikenTheme when Metal sets
 * up its theme. It also binds a fixed set of component UI class IDs to Metal's delegate classes.
 */
package Shuriken.util;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

//==========================
// Shuriken - Look And Feel
//==========================
public class ShurikenLookAndFeel extends MetalLookAndFeel {

    //========================
    // Create Default Theme
    //========================
    protected void createDefaultTheme() {
        // MetalLookAndFeel.setCurrentTheme is static, so this theme applies to every Metal-based
        // look and feel in the JVM.
        setCurrentTheme( new DefaultShurikenTheme() );
    }

    //======================
    // Init Class Defaults
    //======================
    protected void initClassDefaults(UIDefaults table) {
        // The superclass must run first so its full mapping is installed; the putDefaults below
        // then overwrites only the listed keys.
        super.initClassDefaults(table);

        // This is joined with simple class names to form fully qualified names, for example
        // "javax.swing.plaf.metal." plus "MetalButtonUI".
        String metalPrefix = "javax.swing.plaf.metal.";

        // The array alternates key and value, so every ID must be followed by its class name.
        table.putDefaults(
              new Object[] {
                  "ButtonUI", metalPrefix + "MetalButtonUI",
                  "CheckBoxUI", metalPrefix + "MetalCheckBoxUI",
                  "RadioButtonUI", metalPrefix + "MetalRadioButtonUI",
                  "ToggleButtonUI", metalPrefix + "MetalToggleButtonUI",
                  "ProgressBarUI", metalPrefix + "MetalProgressBarUI",
                  "ScrollBarUI", metalPrefix + "MetalScrollBarUI",
                  "ScrollPaneUI", metalPrefix + "MetalScrollPaneUI",
                  "SplitPaneUI", metalPrefix + "MetalSplitPaneUI",
                  "SliderUI", metalPrefix + "MetalSliderUI",
                  "SeparatorUI", metalPrefix + "MetalSeparatorUI",
                  "PopupMenuSeparatorUI", metalPrefix + "MetalPopupMenuSeparatorUI",
                  "TabbedPaneUI", metalPrefix + "MetalTabbedPaneUI",
                  "TextFieldUI", metalPrefix + "MetalTextFieldUI",
                  "TreeUI", metalPrefix + "MetalTreeUI",
                  "LabelUI", metalPrefix + "MetalLabelUI",
                  "ToolBarUI", metalPrefix + "MetalToolBarUI",
                  "ToolTipUI", metalPrefix + "MetalToolTipUI",
                  "ComboBoxUI", metalPrefix + "MetalComboBoxUI",
                  "InternalFrameUI", metalPrefix + "MetalInternalFrameUI",
                  "DesktopIconUI", metalPrefix + "MetalDesktopIconUI",
                  "FileChooserUI", metalPrefix + "MetalFileChooserUI"
              }
       );
    }
}
