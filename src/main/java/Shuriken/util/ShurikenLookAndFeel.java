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
        // The theme is static in MetalLookAndFeel, so setting it here changes colors and fonts for
        // every Metal-based look and feel in the VM, not just this one.
        setCurrentTheme( new DefaultShurikenTheme() );
    }

    //======================
    // Init Class Defaults
    //======================
    protected void initClassDefaults(UIDefaults table) {
        // Runs first so every UI class not listed below keeps the entry Metal registered; the put
        // below then overwrites only these keys.
        super.initClassDefaults(table);

        String metalPrefix = "javax.swing.plaf.metal.";
        String mcPrefix = metalPrefix;

        // Values are class names that are resolved when a component first asks for its UI, so a
        // misspelled name fails only then, not here.
        table.putDefaults(
              new Object[] {
                  "ButtonUI", mcPrefix + "MetalButtonUI",
                  "CheckBoxUI", mcPrefix + "MetalCheckBoxUI",
                  "RadioButtonUI", mcPrefix + "MetalRadioButtonUI",
                  "ToggleButtonUI", mcPrefix + "MetalToggleButtonUI",
                  "ProgressBarUI", mcPrefix + "MetalProgressBarUI",
                  "ScrollBarUI", mcPrefix + "MetalScrollBarUI",
                  "ScrollPaneUI", mcPrefix + "MetalScrollPaneUI",
                  "SplitPaneUI", mcPrefix + "MetalSplitPaneUI",
                  "SliderUI", mcPrefix + "MetalSliderUI",
                  "SeparatorUI", mcPrefix + "MetalSeparatorUI",
                  "PopupMenuSeparatorUI", mcPrefix + "MetalPopupMenuSeparatorUI",
                  "TabbedPaneUI", mcPrefix + "MetalTabbedPaneUI",
                  "TextFieldUI", mcPrefix + "MetalTextFieldUI",
                  "TreeUI", mcPrefix + "MetalTreeUI",
                  "LabelUI", mcPrefix + "MetalLabelUI",
                  "ToolBarUI", mcPrefix + "MetalToolBarUI",
                  "ToolTipUI", mcPrefix + "MetalToolTipUI",
                  "ComboBoxUI", mcPrefix + "MetalComboBoxUI",
                  "InternalFrameUI", mcPrefix + "MetalInternalFrameUI",
                  "DesktopIconUI", mcPrefix + "MetalDesktopIconUI",
                  "FileChooserUI", mcPrefix + "MetalFileChooserUI"
              }
       );
    }
}
