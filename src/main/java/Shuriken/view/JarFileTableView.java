/*
 * Wraps a JTable over the given jar file table model in a scroll pane filling the whole panel.
 * JarFileView drops onto and repaints the table through the public table field.
 */
package Shuriken.view;

import Shuriken.model.JarFileTableModel;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Creates GUI of the JTable panel in JarFileView GUI
 *
 *
 */

public class JarFileTableView extends JPanel
{
    public JarFileTableModel tableModel;
    public JTable            table;

    public JarFileTableView( JarFileTableModel tm )
    {
	table = new JTable(tm);
	table.setForeground(Color.black);
	table.setSelectionBackground(new Color(210, 250, 210));
	// The table then fills the whole viewport, so the empty area below the rows still belongs to
	// it.
	table.setFillsViewportHeight(true);
	JScrollPane scrollPane = new JScrollPane(table);

	setLayout(new BorderLayout());
	add("Center", scrollPane);
    }
}
