/*
 * Builds an Emacs-style Java editor panel: a JEditorPane that uses a JavaEditorKit for syntax
 * colouring, sits in a scroll pane, and has Control and Alt keystrokes bound in its own keymap to
 * the nested action classes. Each nested action holds the owning view and works on its editor
 * field, reading the caret and document only when the key is pressed. The constructor must run
 * first: it fills commands before the lookups by name, and it registers cut, copy, paste and undo
 * with the View. readFile swaps in a new document and refreshes the document field that undo
 * reads. SaveAction writes the pane to the file held in EmacsModel, or hands over to the View's
 * SaveFileAction when no file is set.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.action.SaveFileAction;
import Shuriken.edit.JavaContext;
import Shuriken.edit.JavaDocument;
import Shuriken.edit.JavaEditorKit;
import Shuriken.edit.Token;
import Shuriken.model.EmacsModel;
import Shuriken.resource.ResourceFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.TextAction;
import javax.swing.undo.CannotUndoException;

public class EmacsView extends JPanel {

    public Model model;
    public View view;
    public EmacsModel emacsModel;
    public JEditorPane editor;
    public JavaEditorKit kit;
    public JavaContext.JavaView javaView;
    public JavaDocument document;
    public JTextComponent component;
    public UndoAction undoAction = new UndoAction(this);
    public RedoAction redoAction = new RedoAction(this);
    /**
     * Maps each action's NAME value to the action. getActionByName reads it, so it must be filled
     * before any lookup in the constructor.
     */
    public Hashtable commands = new Hashtable();
    public StatusView statusView;
    /**
     * Declared after undoAction and redoAction because instance field initializers run in textual
     * order; placed earlier, this array would hold nulls.
     */
    private Action[] defaultActions = {
        undoAction,
        redoAction
    };
    /**
     * Order matters here: commands must be filled before any getActionByName call, and the kit
     * must be registered for text/java before setContentType can select it.
     */
    public EmacsView(View view) {
        this.view = view;
        statusView = view.getStatusView();
        model = view.getModel();
        emacsModel = model.getEmacsModel();
        JEditorPane editor = new JEditorPane();
        this.editor = editor;
        // Merges the pane's current kit actions with undo and redo, and TextAction.augmentList
        // lets the later list replace entries of the same name. This runs before the Java kit is
        // installed, so the cut, copy and paste looked up below come from the pane's kit at this
        // point.
        Action[] actions = getActions();
        for(int i = 0; i < actions.length; i++) {
          Action a = actions[i];
          commands.put(a.getValue(Action.NAME), a);
        }
        // create a JavaEditorKit & attach it
        kit = new JavaEditorKit();
        editor.setEditorKitForContentType("text/java", kit);
        // The kit is chosen by the type before the ';', so this line installs the kit registered
        // above, and the pane gets a fresh document from that kit.
        editor.setContentType("text/java;charset=SJIS");
        editor.setBackground(Color.white);
        editor.setFont(new Font("Courier", Font.PLAIN, 13));

        editor.setEditable(true);
        
        // get the current view (preferences)
        JavaContext styleContext = kit.getStylePreferences();
        	
        // modify some aspects of the fonts
        Style commentStyle = styleContext.getStyleForScanValue(Token.COMMENT.getScanValue());
        StyleConstants.setForeground(commentStyle, new Color(120, 50, 00));
        
        styleContext.getStyleForScanValue(Token.STRINGVAL.getScanValue());
        Color keywordColor = new Color(102, 102, 255);
        Style style = null;
        // colour every token whose scan value lies in 70..130
        for(int i = 70; i <= 130; i++) {
	    	// A null style is skipped, so scan values in this range that have no style are left
	    	// alone.
	    	style = styleContext.getStyleForScanValue(i);
	    	if (style != null)
	    	    StyleConstants.setForeground(style, keywordColor);
        }
        // get the current view (which is the default doc for the component)
        javaView = styleContext.getView();
        // The cast needs the kit's view to hold a JavaDocument. readFile later replaces this field
        // with the pane's new document.
        document = (JavaDocument)javaView.getDocument();
	    
        JScrollPane scrollPane = new JScrollPane();
        JViewport port = scrollPane.getViewport();
        // The pane becomes the viewport's view, so the scroll pane scrolls it.
        port.add(editor);
        port.setBackingStoreEnabled(true);
		// KeyStroke: the bindings go into a keymap of this editor's own, so other text components
		// keep theirs.
		Keymap keymap = JTextComponent.addKeymap(null, editor.getKeymap());
		editor.setKeymap(keymap);
		KeyStroke keyCutFunc = 
            KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
		KeyStroke keyCopyFunc = 
            KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
		KeyStroke keyPasteFunc = 
            KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK);
		KeyStroke keyDelPrevChar = 
            KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK);
		KeyStroke keyDelNextChar = 
            KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK);
        KeyStroke keyForward = 
            KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK);
        KeyStroke keyBack = 
            KeyStroke.getKeyStroke(KeyEvent.VK_B, KeyEvent.CTRL_MASK);
        // Alt+V, Emacs's M-v, pages up.
        KeyStroke keyPageUp = 
            KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.ALT_MASK);
        KeyStroke keyBeginLine = 
            KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK);
        KeyStroke keyEndLine = 
            KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK);
		// Ctrl+P moves the caret up and Ctrl+N moves it down. Ctrl+V pages down.
		KeyStroke keyUp = 
            KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK);
		KeyStroke keyDown = 
            KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK);
		KeyStroke keyPageDown = 
            KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK);
		KeyStroke keyInsertTab = 
            KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK);
		KeyStroke keyInsertReturn = 
            KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK);
		KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.CTRL_MASK);
		KeyStroke keySave = 
            KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
		// Registers cut, copy, paste and undo with the View under these names, so other parts of
		// the program can fetch them. The three editing actions are the kit actions found in
		// commands.
		view.addAction("CutAction", getActionByName(DefaultEditorKit.cutAction));
		view.addAction("CopyAction", getActionByName(DefaultEditorKit.copyAction));
		view.addAction("PasteAction", getActionByName(DefaultEditorKit.pasteAction));
		view.addAction("Undo", undoAction);
		
		keymap.addActionForKeyStroke(keyCutFunc, getActionByName(DefaultEditorKit.cutAction));
		keymap.addActionForKeyStroke(keyCopyFunc, getActionByName(DefaultEditorKit.copyAction));
		keymap.addActionForKeyStroke(keyPasteFunc, getActionByName(DefaultEditorKit.pasteAction));
		// Each custom action gets this view and reads editor and its caret only when the key is
		// pressed, so it sees whatever document the pane holds at that moment.
		keymap.addActionForKeyStroke(keyDelPrevChar, new DeletePreviousCharAction(this));
		keymap.addActionForKeyStroke(keyDelNextChar, new DeleteNextCharAction(this));
		keymap.addActionForKeyStroke(keyForward, new ForwardAction(this));
		keymap.addActionForKeyStroke(keyBack, new BackAction(this));
		keymap.addActionForKeyStroke(keyPageUp, new PageUpAction(this));
		keymap.addActionForKeyStroke(keyBeginLine, new BeginLineAction(this));	
		keymap.addActionForKeyStroke(keyEndLine, new EndLineAction(this));
		keymap.addActionForKeyStroke(keyUp, new UpAction(this));
		keymap.addActionForKeyStroke(keyDown, new DownAction(this));
		keymap.addActionForKeyStroke(keyPageDown, new PageDownAction(this));
		
		keymap.addActionForKeyStroke(keyInsertTab, new InsertTabAction(this));
		// Ctrl+Tab is otherwise taken by focus traversal before the keymap sees it.
		editor.setFocusTraversalKeysEnabled(false);
		keymap.addActionForKeyStroke(keyInsertReturn, new InsertBreakAction(this));
		keymap.addActionForKeyStroke(keySave, new SaveAction(this));
		setLayout(new BorderLayout());
		// With BorderLayout, the scroll pane fills the whole panel.
		add("Center", scrollPane);
        
    }
    /**
     * Returns null for a name that is not in commands.
     */
    public Action getActionByName(String name) {
        return (Action)(commands.get(name));
    }
    public Action[] getActions() {
        // Called from the constructor. The result depends on whatever kit the pane has at the time
        // of the call.
        return TextAction.augmentList(editor.getActions(), defaultActions);
    }
    public JEditorPane getEditor() {
        return editor;
    }
    /**
	* see a file in an editor
	*/
    public void readFile(File aFile) {
        // A null or nonexistent file leaves the editor unchanged. Otherwise read builds a new
        // document from the installed kit and puts it in the pane, and Undo follows it. An
        // IOException is printed and not rethrown.
        try {
        	if(aFile != null) {
        	    if(aFile.exists())
        	        try(FileReader in = new FileReader(aFile)) {
        	            // JEditorPane.read builds a new document through the installed kit, stores
        	            // aFile as its stream description and sets that document on the pane.
        	            editor.read(in, aFile);
        	        }
            }
            // The cast assumes the installed kit creates JavaDocument instances.
            document = (JavaDocument)editor.getDocument();
            // Clearing the history keeps Undo from stepping back past the loaded text.
            document.getUndo().discardAllEdits();
        }
        catch (IOException ioe) 
        {
            ioe.printStackTrace();
        }
    }
    // undo
    static class UndoAction extends AbstractAction 
    {
        private final EmacsView emacsView;
        
        public UndoAction(EmacsView emacsView) 
        {
            super("Undo");
            this.emacsView = emacsView;
        }
    
        public void actionPerformed(ActionEvent ev) 
        {
            // Reads document on each press, so it acts on the document that readFile loaded last.
            // When nothing is left to undo, the CannotUndoException is printed and the text stays
            // as it is.
            if(emacsView.document.getUndo() != null) {
                try {
                    emacsView.document.getUndo().undo();
                }
                catch(CannotUndoException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    static class RedoAction extends AbstractAction 
    {
        private final EmacsView emacsView;
        
        public RedoAction(EmacsView emacsView) 
        {
            super("Redo");
            this.emacsView = emacsView;
        }
    
        public void actionPerformed(ActionEvent ev) 
        {
        }
    }
    static class DeletePreviousCharAction extends AbstractAction
    {
        private final EmacsView emacsView;
        boolean nextChar;
        public DeletePreviousCharAction(EmacsView emacsView) {
            this.emacsView = emacsView;
            nextChar = false;
        }
        
        /**
         * Does nothing only when the pane is read-only or disabled. With a selection the whole
         * span goes: for example, dot 10 and mark 4 remove offsets 4 to 9, a length of 6. Without
         * one, nextChar is false here, so the character before the caret is removed.
         */
        public void actionPerformed(ActionEvent e) {
            if(emacsView.editor != null 
               && (!emacsView.editor.isEditable() || !emacsView.editor.isEnabled()))
                return;
                
            try {
                Document doc = emacsView.editor.getDocument();
                Caret caret = emacsView.editor.getCaret();
                int dot = caret.getDot();
                int mark = caret.getMark();
                if(dot != mark) {
                    doc.remove(Math.min(dot, mark), Math.abs(dot - mark));
                } else if(nextChar) {
                    doc.remove(dot, 1);
                } else {
                    // Any BadLocationException, such as one from offset -1 at the start of the
                    // text, is swallowed, and the key does nothing.
                    doc.remove(dot - 1, 1);
                }
            }
            catch(BadLocationException badlocationexception) { }
        }
    };
    
    static class DeleteNextCharAction extends AbstractAction
    {
        private final EmacsView emacsView;
        boolean nextChar;
        public DeleteNextCharAction(EmacsView emacsView) {
            this.emacsView = emacsView;
            nextChar = true;
        }
        
        /**
         * Works like the previous-character action, but nextChar is true, so with no selection the
         * character after the caret goes. Any BadLocationException, as from a remove past the end,
         * is ignored.
         */
        public void actionPerformed(ActionEvent e) {
            if(emacsView.editor != null 
               && (!emacsView.editor.isEditable() || !emacsView.editor.isEnabled()))
                return;
                
            try {
                Document doc = emacsView.editor.getDocument();
                Caret caret = emacsView.editor.getCaret();
                int dot = caret.getDot();
                int mark = caret.getMark();
                if(dot != mark) {
                    doc.remove(Math.min(dot, mark), Math.abs(dot - mark));
                } else if(nextChar) {
                    doc.remove(dot, 1);
                } else {
                    doc.remove(dot - 1, 1);
                }
            }
            catch(BadLocationException badlocationexception) { }
        }
    };
    
    static class ForwardAction extends AbstractAction
    {
        private final EmacsView emacsView;
        public ForwardAction(EmacsView emacsView) {
            this.emacsView = emacsView;
        }
        
        /**
         * Moves the caret one offset to the right. The upper bound is left to the caret's setDot.
         */
        public void actionPerformed(ActionEvent e) {
            if(emacsView.editor != null) {
                Caret caret = emacsView.editor.getCaret();
                int dot = caret.getDot();
                ++dot;
                caret.setDot(dot);
            }
            
        }
    };
    
    static class BackAction extends AbstractAction
    {
        private final EmacsView emacsView;
        public BackAction(EmacsView emacsView) {
            this.emacsView = emacsView;
        }
        
        public void actionPerformed(ActionEvent e) {
            if(emacsView.editor != null) {
                Caret caret = emacsView.editor.getCaret();
                int dot = caret.getDot();
                // back is one less than the caret offset. At offset 0 it is -1, and the caret
                // stays put.
                int back = --dot;
                if(back >= 0) 
                    caret.setDot(back);
            }
        }
    };
    
    static class PageUpAction extends AbstractAction
    {
        private final EmacsView emacsView;
        public PageUpAction(EmacsView emacsView) {
            this.emacsView = emacsView;
        }
        
        /**
         * Scrolls up by one visible height, then moves the caret by the distance actually scrolled
         * so it keeps its place on screen. For example, with y 600 and height 400 the target y is
         * 200, pan is 400, and the caret's point moves 400 pixels up. At y 100 the target of -300
         * is clamped to 0, and pan is 100.
         */
        public void actionPerformed(ActionEvent e) {
            // select is never changed, so the caret moves without extending a selection.
            boolean select = false;
            if(emacsView.editor != null) {
                Rectangle rectangle = new Rectangle();
                Caret caret = emacsView.editor.getCaret();
                emacsView.editor.computeVisibleRect(rectangle);
                int pan = rectangle.y;
                rectangle.y -= rectangle.height;
                if(rectangle.y < 0)
                    rectangle.y = 0;
                pan -= rectangle.y;
                emacsView.editor.scrollRectToVisible(rectangle);
                {
                    int newDot = -1;
                    int oldDot = emacsView.editor.getCaretPosition();
                    try
                    {
                        if(oldDot != -1)
                        {
                            Rectangle location = emacsView.editor.modelToView(oldDot);
                            location.y -= pan;
                            // viewToModel maps the shifted point back to a document offset.
                            newDot = emacsView.editor.viewToModel(new Point(location.x, location.y));
                            Document doc = emacsView.editor.getDocument();
                            // Offsets above length-1 are pulled back: length 50 with newDot 50
                            // gives 49. With an empty document the cap is -1, and the next check
                            // raises it to 0.
                            if(newDot != 0)
                            {
                                if(newDot > doc.getLength() - 1)
                                    newDot = doc.getLength() - 1;
                            }
                            if(newDot < 0)
                                newDot = 0;
                            if(select)
                                emacsView.editor.moveCaretPosition(newDot);
                            else
                                caret.setDot(newDot);
                        }
                    }
                
                    catch(BadLocationException badlocationexception)
                    {
                        // When modelToView or viewToModel rejects an offset, the action beeps
                        // instead of moving the caret.
                        emacsView.editor.getToolkit().beep();
                    }
                }
            }
        }
    };
    
    static class BeginLineAction extends AbstractAction
    {
        private final EmacsView emacsView;
        public BeginLineAction(EmacsView emacsView) {
            this.emacsView = emacsView;
        }
        public void actionPerformed(ActionEvent e) {
            boolean select = false;
            if(emacsView.editor != null)
                try
                {
                    int caretPos = emacsView.editor.getCaretPosition();
                    // getRowStart returns the start of the visible row at the caret, so on a
                    // wrapped line this is the row start, not the paragraph start.
                    int startPos = javax.swing.text.Utilities.getRowStart(emacsView.editor, caretPos);
                    if(select)
                        emacsView.editor.moveCaretPosition(startPos);
                    else
                        emacsView.editor.setCaretPosition(startPos);
                    // Clears the remembered column that vertical caret movement reuses, so that
                    // column is taken from the new position.
                    emacsView.editor.getCaret().setMagicCaretPosition(null);
                }
                catch(BadLocationException badlocationexception)
                {
                    emacsView.editor.getToolkit().beep();
                }
        }
        
    };

    static class EndLineAction extends AbstractAction
    {
        private final EmacsView emacsView;
        public EndLineAction(EmacsView emacsView) {
            this.emacsView = emacsView;
        }
        public void actionPerformed(ActionEvent e) {
            emacsView.editor.getCaret();
            boolean select = false;
            if(emacsView.editor != null)
                try
                {
                    int caretPos = emacsView.editor.getCaretPosition();
                    // getRowEnd gives the last offset of the visible row at the caret. As in
                    // BeginLineAction, the caret goes there and the remembered column is cleared.
                    int endPos = javax.swing.text.Utilities.getRowEnd(emacsView.editor, caretPos);
                    if(select)
                    emacsView.editor.moveCaretPosition(endPos);
                    else
                    emacsView.editor.setCaretPosition(endPos);
                    emacsView.editor.getCaret().setMagicCaretPosition(null);
                }
                catch(BadLocationException badlocationexception)
                {
                    emacsView.editor.getToolkit().beep();
                }
        }
        
    };
    
    static class UpAction extends AbstractAction
    {
        private final EmacsView emacsView;
        public UpAction(EmacsView emacsView) {
            this.emacsView = emacsView;
        }
        public void actionPerformed(ActionEvent e) {
            if(emacsView.editor != null) {
                emacsView.editor.getCaret();
                try
                {
                    int oldDot = emacsView.editor.getCaretPosition();
                    Rectangle location = emacsView.editor.modelToView(oldDot);
                    int x = location.x;
                    // The caret's x pixel is passed on, so getPositionAbove picks the offset
                    // closest to that column on the row above.
                    int newDot = javax.swing.text.Utilities.getPositionAbove(emacsView.editor, oldDot, x);
                    // -1 means there is no line above
                    if(newDot != -1)
                        emacsView.editor.setCaretPosition(newDot);
                }
                catch(BadLocationException badlocationexception)
                {
                    emacsView.editor.getToolkit().beep();
                }

            }
        }
    };
    
    
    static class DownAction extends AbstractAction
    {
        private final EmacsView emacsView;
        public DownAction(EmacsView emacsView) {
            this.emacsView = emacsView;
        }
        
        public void actionPerformed(ActionEvent e) {
            if(emacsView.editor != null) {
                emacsView.editor.getCaret();
                try
                {
                    int oldDot = emacsView.editor.getCaretPosition();
                    Rectangle location = emacsView.editor.modelToView(oldDot);
                    int x = location.x;
                    // Same column rule as UpAction, applied to the row below.
                    int newDot = javax.swing.text.Utilities.getPositionBelow(emacsView.editor, oldDot, x);
                    // -1 means there is no line below
                    if(newDot != -1)
                        emacsView.editor.setCaretPosition(newDot);
                }
                catch(BadLocationException badlocationexception)
                {
                    emacsView.editor.getToolkit().beep();
                }

            }
        }
    };
    
    static class PageDownAction extends AbstractAction
    {
        private final EmacsView emacsView;
        /**
         * Set to false in the constructor and not changed in this class, so the caret moves
         * without selecting.
         */
        boolean select;
        public PageDownAction(EmacsView emacsView) {
            this.emacsView = emacsView;
            select = false;
        }
        /**
         * Mirrors PageUpAction downward. The target y is y plus height, so pan becomes minus the
         * height: with y 0 and height 400, the target is 400, pan is -400, and location.y -= pan
         * moves the caret's point 400 pixels down. The resulting offset is capped at length-1 as
         * in PageUpAction.
         */
        public void actionPerformed(ActionEvent e) {
            if(emacsView.editor != null) {
                Rectangle rectangle = new Rectangle();
                emacsView.editor.computeVisibleRect(rectangle);
                int pan = rectangle.y;
                rectangle.y += rectangle.height;
                if(rectangle.y < 0)
                    rectangle.y = 0;
                pan -= rectangle.y;
                emacsView.editor.scrollRectToVisible(rectangle);
                {
                    int newDot = -1;
                    int oldDot = emacsView.editor.getCaretPosition();
                    try
                    {
                        if(oldDot != -1)
                        {
                            Rectangle location = emacsView.editor.modelToView(oldDot);
                            location.y -= pan;
                            newDot = emacsView.editor.viewToModel(new Point(location.x, location.y));
                            Document doc = emacsView.editor.getDocument();
                            if(newDot != 0)
                            {
                                if(newDot > doc.getLength() - 1)
                                    newDot = doc.getLength() - 1;
                            }
                            if(newDot < 0)
                                newDot = 0;
                            if(select)
                                emacsView.editor.moveCaretPosition(newDot);
                            else
                                emacsView.editor.setCaretPosition(newDot);
                        }
                    }
                
                    catch(BadLocationException badlocationexception)
                    {
                        emacsView.editor.getToolkit().beep();
                    }
                }

            }
        }
        
    };
    
    static class InsertTabAction extends AbstractAction
    {
        private final EmacsView emacsView;
        public InsertTabAction(EmacsView emacsView) {
            this.emacsView = emacsView;
        }
        
        /**
         * Inserts a literal tab through replaceSelection, so any selection is replaced. A
         * read-only or disabled pane beeps instead.
         */
        public void actionPerformed(ActionEvent e) {
            
            if(emacsView.editor != null) {
                if(emacsView.editor.isEditable() && emacsView.editor.isEnabled())
                    emacsView.editor.replaceSelection("\t");
                else
                    emacsView.editor.getToolkit().beep();
           }
        }
    };
    
    static class InsertBreakAction extends AbstractAction
    {
        private final EmacsView emacsView;
        public InsertBreakAction(EmacsView emacsView) {
            this.emacsView = emacsView;
        }
        
        /**
         * Ctrl+R inserts a plain newline the same way, without indentation.
         */
        public void actionPerformed(ActionEvent e) {
            
            if(emacsView.editor != null) {
                if(emacsView.editor.isEditable() && emacsView.editor.isEnabled())
                    emacsView.editor.replaceSelection("\n");
                else
                    emacsView.editor.getToolkit().beep();
           }
        }
    };
    
    static class SaveAction extends AbstractAction
    {
        private final EmacsView emacsView;
        public SaveAction(EmacsView emacsView) {
            this.emacsView = emacsView;
        }
        
        public void actionPerformed(ActionEvent e) {
            
            // With no file recorded in EmacsModel, saving passes to the View's SaveFileAction,
            // fetched by name and cast. Otherwise the pane is written straight to the recorded
            // file.
            File file = emacsView.emacsModel.getFile();
            if(file == null) 
            {
                SaveFileAction saveFileAction = (SaveFileAction)emacsView.view.getAction("SaveFileAction");
                saveFileAction.execute();
            }
            else 
            {
                try {
                    
                    // The status is set before writing; a failed write replaces it with the
                    // reason.
                    emacsView.statusView.setStatus("Save the file...");
                    // Writes through the installed kit.
                    try(OutputStreamWriter out = new FileWriter(file)) {
                        // JEditorPane.write writes the document through the kit, and
                        // try-with-resources closes the writer even if the write fails.
                        emacsView.editor.write(out);
                    }
                    
                }
                catch(IOException e1) {
                    // The message is the SAVE_FAILED resource text followed by the exception's
                    // message.
                    emacsView.statusView.setStatus(ResourceFactory.getProperty("SAVE_FAILED") + " " + e1.getMessage());
                }
            }
        }
    };
}
