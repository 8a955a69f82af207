package com.drarevio.ui;

import com.drarevio.Debug;
import com.drarevio.Misc;
import com.drarevio.render.CR_PlainText;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.TechniqueInfo;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.stat.graphics.IGraphicOutputPanel;
import com.drarevio.ui.dialogs.IOptionsDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel to show the output of an statistical technique, even when the output is
 * not visual.
 * 
 */
public class TechniqueOutputJPanel extends JPanel {

	// Constants
	private final String STR_PRINT_LITERAL = "Imprimir";

	private final String STR_OPTIONS_LITERAL = "Opciones";

	private final String STR_HELP_LITERAL = "Ayuda";

	/**
	 * Full path to this panel
	 */
	private String strTechniquePath = "";

	/**
	 * Name for this output panel
	 */
	private String strOutputName = "";

	/**
	 * Type for this output panel
	 */
	private String strOutputType = "text-output";

	/**
	 * Holds the last text passed to setOutputText.
	 */
	private String strOutputText = "";

	/**
	 * Panel to embedd the graphic output, if this panel is not of text-output
	 * type
	 */
	private JPanel pnlOutputGraphic = new JPanel();

	/**
	 * Does this output has options ?
	 */
	private String strOutputOption = "yes";

	/**
	 * Does this output has help available ?
	 */
	private String strOutputHelp = "yes";

	/**
	 * Name of the technique that will create the output
	 */
	private String strOutputTechniqueName = "";

	/**
	 * Options dialog box for the technique
	 */
	private String strOutputOptionsDialog = "";

	/**
	 * Template for the HTML that will be embedded in this panel
	 */
	private String strOutputTemplate = "";

	/**
	 * Template for the HTML help that will be embedded when the help button is
	 * pushed
	 */
	private String strOutputHelpTemplate = "";

	/**
	 * Text area to display the technique output
	 */
	private JTextArea taTextOutput = new JTextArea(" ");

	/**
	 * Panel to hold components
	 */
	private JPanel pnlOutput = new JPanel(new BorderLayout()),
			pnlButtons = new JPanel(new FlowLayout()),
			pnlTextOutput = new JPanel(new BorderLayout());

	/**
	 * Scroll to view the output
	 */
	private JScrollPane scrScrolls = null;

	/**
	 * Stores information about the technique to execute
	 */
	private TechniqueInfo tiTechInfo = null;

	/**
	 * Main information to be put in this panel
	 */
	private TechniqueOutput toTechniqueResults = null;

	/**
	 * Hold and stores the input information for a technique
	 */
	private TechniqueInput tiTechniqueInput = null;

	/**
	 * Renders the technique results as plain text
	 */
	private CR_PlainText crRenderer = new CR_PlainText();

	/**
	 * Contains the additional options set by the user
	 */
	private Hashtable htTechniqueOptions = new Hashtable();

	/**
	 * Information related to the frame and related objects that contains this
	 * panel
	 */
	private FrameInfo fiFrameInformation = null;

	/**
	 * Constructor
	 */
	public TechniqueOutputJPanel() {
		// No technique info is set here, so no buttons are added and the panel shows text output.
		super();
		constructPanelInterface();
	} // End of TechniqueOutputJPaneljava

	/**
	 * Constructor with properties
	 */
	public TechniqueOutputJPanel(Hashtable i_htTabProps,
			FrameInfo ifiFrameInformation) {
		super();

		fiFrameInformation = ifiFrameInformation;

		// -----------------------------------------------------------
		// Set properties for the tab
		// -----------------------------------------------------------
		if (i_htTabProps.containsKey("name")) {
			strOutputName = (String) i_htTabProps.get("name");
		}// end if has name
		// has type
		if (i_htTabProps.containsKey("type")) {
			strOutputType = (String) i_htTabProps.get("type");
		}// end if has type
		// has name for technique
		if (i_htTabProps.containsKey("techniquename")) {
			strOutputTechniqueName = (String) i_htTabProps.get("techniquename"); // Load
																					// the
																					// technique
																					// information
		}// end if technique
		// has class for additional dialog
		if (i_htTabProps.containsKey("techniquename")) {
			// Starts as the technique name; constructPanelInterface replaces it with the dialog
			// class name whenever technique info exists.
			strOutputOptionsDialog = (String) i_htTabProps.get("techniquename");
		}// end if dialog
		// Comparison ignores case; text-output panels get an empty text area instead of the
		// single-space default.
		if (strOutputType.toLowerCase().compareTo("text-output") == 0) {
			taTextOutput = new JTextArea();
		}
		// Without a technique name, tiTechInfo stays null: the panel gets no buttons and
		// TabChangeManager reports the technique as undefined.
		if (strOutputTechniqueName.length() > 0) {
			tiTechInfo = new TechniqueInfo(strOutputTechniqueName);
		}

		// Has the form "framePath::tabName", the same form TabChangeManager gives the technique
		// input path; help is rendered from it.
		strTechniquePath = ifiFrameInformation.getFramePath() + "::"
				+ strOutputName;
		Debug.stringOutput("TECHNIQUE-PATH : " + strTechniquePath);

		// Must come after the properties are read, since it depends on strOutputType and
		// tiTechInfo.
		constructPanelInterface();
	} // End of TechniqueOutputJPanel() with properties information.

	/**
	 * Return the technique input
	 */
	public TechniqueInput getTechniqueInput() {
		return tiTechniqueInput;
	} // End of getTechniqueInput()

	/**
	 * Return the technique name
	 */
	public String getTechniqueName() {
		return strOutputTechniqueName;
	} // End of getTechniqueName()

	/**
	 * Return the technique information
	 */
	public TechniqueInfo getTechniqueInfo() {
		return tiTechInfo;
	} // End of getTecniqueInfo()

	/**
	 * Constructs the panel interface. It is called once the properties has been
	 * set.
	 */
	private void constructPanelInterface() {

		this.setLayout(new BorderLayout());
		if (tiTechInfo != null) {

			strOutputOptionsDialog = tiTechInfo.getTechniqueDialogClassName();

			// if text output add button print
			if (strOutputType.toLowerCase().compareTo("text-output") == 0) {
				JButton btnPrint = new JButton(STR_PRINT_LITERAL);

				btnPrint.setFocusPainted(false);
				btnPrint.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						printOutput();
					}
				});
				pnlButtons.add(btnPrint);
			} // end if type output method

			if (tiTechInfo.getTechniqueHasOptions()) {
				JButton btnOptions = new JButton(STR_OPTIONS_LITERAL);

				btnOptions.setFocusPainted(false);
				btnOptions.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						loadOptionsDialog();
					}
				}); // end of addActionListener
				pnlButtons.add(btnOptions);
			} // end if techniqueHasOptions

			if (tiTechInfo.getTechniqueHasHelp()) {
				JButton btnHelp = new JButton(STR_HELP_LITERAL);

				btnHelp.setFocusPainted(false);
				btnHelp.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						loadHelpWindow();
					}
				}); // end of addActionListener
				pnlButtons.add(btnHelp);
			} // end if has help
		} // end if technique information exists

		// The scroll pane below takes the text area over, since a component has only one parent.
		pnlTextOutput.add(taTextOutput);
		this.add(pnlButtons, BorderLayout.NORTH);

		// Courier is monospaced, keeping the columns of plain-text results aligned.
		taTextOutput.setFont(new Font("Courier", Font.BOLD, 12));

		if (strOutputType.toLowerCase().compareTo("text-output") == 0) {
			scrScrolls = new JScrollPane(taTextOutput);
			this.add(scrScrolls, BorderLayout.CENTER);
		} // end if output text is type
		else {

			// clear the interface
			this.remove(pnlOutputGraphic);

			pnlOutputGraphic = loadGraphicPanelClass(strOutputOptionsDialog);
			// An empty panel stands in when the class can't be loaded, so CENTER is never left
			// empty.
			if (pnlOutputGraphic == null) {
				pnlOutputGraphic = new JPanel();
			}
			this.add(pnlOutputGraphic, BorderLayout.CENTER);
		} // end if the output is graphic
	} // end contructPanelInterface()

	/**
	 * Load graphic panel for the technique having the name 'strClassName'
	 * 
	 * @param strClassName
	 *            Class name of the panel to be loaded
	 */
	private JPanel loadGraphicPanelClass(String strClassName) {
		JPanel pnlPanelInstance = null;

		// only if a panel class name is given
		if (strClassName.trim().length() > 0) {

			// instantiate the panel class
			try {
				// Any failure here, including a class that isn't a JPanel, is logged as "not
				// found" and yields null.
				Class panelClass = Class.forName(strClassName);
				pnlPanelInstance = (JPanel) panelClass.newInstance();
			} catch (Exception ex) {
				Debug.stringOutput("Class not found : " + strClassName
						+ "\nCheck the XML file");
			}

			if (pnlPanelInstance != null) {
				return pnlPanelInstance;
			} // end if the panel to show has been created
		} // end if the class has the correct name

		return null;
	} // End of loadGraphicPanelClass()

	/**
	 * Launch the technique help window
	 */
	final void loadHelpWindow() {
		FrameHelp f_ayuda = new FrameHelp();

		// load the help for this instance
		HR_PlainText hrRender = new HR_PlainText();

		// Render the help with plain text
		String interpr = hrRender.renderContent(strTechniquePath,
				new TechniqueOutput());

		// Size and center it
		f_ayuda.setSize(450, 250);
		// Centers the 450x250 window; on a 1024x768 screen it sits at (287, 259).
		Dimension frameSize = f_ayuda.getSize();
		f_ayuda.setLocation((RunApp.screenSize.width - frameSize.width) / 2,
				(RunApp.screenSize.height - frameSize.height) / 2);

		// set title
		f_ayuda.setTitle("Ayuda");

		// load the information and show the help
		f_ayuda.jTextArea1.setText(interpr);
		// Puts the caret at the start so the help opens at its first line.
		f_ayuda.jTextArea1.setSelectionStart(0);
		f_ayuda.jTextArea1.setSelectionEnd(0);
		f_ayuda.jTextArea1.setEditable(false);
		f_ayuda.setResizable(true);
		f_ayuda.show();
	} // end of loadHelpWindow()

	/**
	 * Launch the options dialog for the technique
	 */
	final void loadOptionsDialog() {
		JDialog dlgOptions = null;

		// only if an options dialog class is given
		if (strOutputOptionsDialog.trim().length() > 0) {

			// retrieve technique to show as dialog for this instance
			try {
				// The class must extend JDialog and implement IOptionsDialog; either cast failing
				// is caught and logged as class not found.
				Class optionsDialogClass = Class
						.forName(strOutputOptionsDialog);
				dlgOptions = (JDialog) optionsDialogClass.newInstance();
				((IOptionsDialog) dlgOptions)
						.setTechniqueOutputJPanel(this);
				// Packed before centering so getWidth and getHeight give the real size.
				dlgOptions.pack();
				dlgOptions.setResizable(false);

				dlgOptions.setLocation(
						(RunApp.screenSize.width - dlgOptions.getWidth()) / 2,
						(RunApp.screenSize.height - dlgOptions.getHeight()) / 2);
				dlgOptions.setVisible(true);
			} catch (Exception ex) {
				Debug.stringOutput("Class not found : "
						+ strOutputOptionsDialog
						+ "\nCheck the XML file");
				Debug.stringOutput(ex.getLocalizedMessage());
				Debug.stringOutput(ex.toString());
				ex.printStackTrace();
			}

		} // end if the options dialog exists
	} // End of loadOptionsDialog()

	/**
	 * Print the output for the technique
	 */
	final void printOutput() {
		Misc.printText(taTextOutput.getText());
	} // End of printOutput()

	/**
	 * Set options for the technique
	 */
	public void setTechniqueOptions(Hashtable htOpts) {

		// Stores the options, then reruns the selected tab through the tabbed pane's first
		// ChangeListener. This relies on that listener being the one that solves techniques; with
		// no listener the array access throws.
		htTechniqueOptions = htOpts;

		// get the tabbed pane and the changelistener to force 'StateChanged()'
		ChangeListener listener = fiFrameInformation
				.getTabbedPane()
				.getListeners(ChangeListener.class)[0];

		// Refresh the technique
		listener.stateChanged(new ChangeEvent(fiFrameInformation
				.getTabbedPane()));
	} // end of setTechniqueOptions(Hashtable htOpts)

	/**
	 * Returns the options for the technique
	 */
	public Hashtable getTechniqueOptions() {
		return htTechniqueOptions;
	} // end of getTechniqueOptions()

	/**
	 * Set the final text output
	 */
	public void setOutputText(String i_strOutputText) {
		strOutputText = i_strOutputText;

		// Pads the text 10 pixels on each side.
		taTextOutput.setBorder(new EmptyBorder(10, 10, 10, 10));
		taTextOutput.setText(strOutputText + "\n");
		// Moves the caret to the start so new output is shown from the top.
		taTextOutput.setSelectionStart(0);
		taTextOutput.setSelectionEnd(0);

		taTextOutput.revalidate();
		taTextOutput.repaint();

	} // end of setOutputText()

	public void drawGraphic() {
	}

	/**
	 * Refresh the technique
	 */
	public void refreshTechnique(TechniqueInput tiInput) {
		// The technique type check below is exact and case-sensitive, unlike the panel type checks
		// above.
		String strTechniqueName = tiInput.getTechniqueName();
		tiTechniqueInput = tiInput;

		// retrieves the technique result
		if (tiInput.getTechniqueType().compareTo("text-output") == 0) {
			// May be null when the technique could not run; the renderer receives it as is.
			toTechniqueResults = TechniqueExecutor.solveTechnique(tiInput);

			// after executing the technique, render the output to the sceen

			setOutputText(crRenderer.renderContent(strTechniqueName,
					toTechniqueResults));
		} // end if output text
		else {

			this.remove(pnlOutputGraphic);

			// here also the graphic technique gets executed
			pnlOutputGraphic = loadGraphicPanelClass(tiInput
					.getTechniqueClassName());
			// The panel now comes from the technique class name. A JPanel that isn't an
			// IGraphicOutputPanel makes the cast below throw to the caller.
			if (pnlOutputGraphic == null) {
				Debug.stringOutput("WARNING : CLASS "
						+ tiInput.getTechniqueClassName() + " NOT FOUND");
				pnlOutputGraphic = new JPanel();
			} else {
				((IGraphicOutputPanel) pnlOutputGraphic).solve(tiInput);
			}
			this.add(pnlOutputGraphic, BorderLayout.CENTER);

			// update components on screen
			this.revalidate();
			this.repaint();

		} // end if the output is graphic
	} // end of refreshTechnique(TechniqueInput tiInput)
} // End of TechniquesOutputJPanel class
