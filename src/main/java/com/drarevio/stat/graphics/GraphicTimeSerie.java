/*
 * Builds a chart panel for one numeric series. It computes a one-step prediction series by moving
 * average, single exponential smoothing or two-parameter (level plus trend) exponential smoothing.
 * It draws the observed and predicted series in an inner chart panel whose header carries their
 * mean squared error. solve reads the series and options into fields and calls jbInit; actualizar
 * later reruns jbInit on the stored Double series and then fixes the chart's axis range. jbInit
 * compares its arguments with the fields before overwriting them, so a supplied header survives
 * only when no smoothing parameter changed. The toolbar buttons save, print, open the options
 * dialog or show help.
 */
package com.drarevio.stat.graphics;

import com.drarevio.Misc;
import com.drarevio.render.HR_PlainText;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;
import com.drarevio.ui.FrameHelp;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.RunApp;
import com.drarevio.ui.dialogs.DialogGraphicTimeSerie;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

public class GraphicTimeSerie extends JPanel implements PanelGenericoGrafico5,
		IGraphicOutputPanel {

	// Constantes
	private int MOVIL_MEAN = 0;

	/**
	 * Option codes matched in jbInit and initParameterOptions; any value other than the first two
	 * falls through to two-parameter smoothing.
	 */
	private int EXPONENTIAL = 1;

	private int EXPONENTIAL_TWO_PARAM = 2;

	// Variables
	int intOptionSelected = MOVIL_MEAN;

	/**
	 * Window length for the moving average; also the offset of the first observation that has a
	 * prediction.
	 */
	int intMovilMeanS = 3;

	/**
	 * Weight given to the current observation in single exponential smoothing.
	 */
	double dblExponentialAlpha = 0.999;

	/**
	 * Weight of the current observation when updating the level in two-parameter smoothing.
	 */
	double dblExponentialTwoParamAlpha = 0.999;

	/**
	 * Weight of the latest level change when updating the trend in two-parameter smoothing.
	 */
	double dblExponentialTwoParamBeta = 0.999;

	private String strOutputTechniqueName = "";

	BorderLayout borderLayout1 = new BorderLayout();

	InnerPanelGraphicTimeSerie grafico = new InnerPanelGraphicTimeSerie();

	BorderLayout borderLayout2 = new BorderLayout();

	JPanel jPanel2 = new JPanel();

	FlowLayout flowLayout1 = new FlowLayout();

	JButton jButtonOpciones = new JButton();

	JButton jButtonAyuda = new JButton();

	JButton jButtonSave = new JButton();

	JButton jButtonImprimir = new JButton();

	/**
	 * Raw values of the input variable; its size is handed to the options dialog.
	 */
	Vector vtrAnswerVariable = null;

	/**
	 * Double form of the series, kept so actualizar can recompute without the original input; null
	 * when conversion fails.
	 */
	Vector vtrDblAnswerVariable = null;

	Vector vtrSens = null;

	Vector vtr1_Espe = null;

	String strNameAnswerVariable = "";

	String strHead = "";

	String strTitX = "";

	String strTitY = "";

	/**
	 * Header text read back from the chart at the end of each jbInit.
	 */
	String toptitle;

	/**
	 * Last input given to solve; the help button renders help from its technique path.
	 */
	private TechniqueInput TInput = new TechniqueInput();

	/**
	 * Only wires the buttons; layout and children are added by jbInit, so the panel stays empty
	 * until solve succeeds.
	 */
	public GraphicTimeSerie() {

		jButtonSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonSave_actionPerformed(e);
			}
		});
		jButtonImprimir.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonImprimir_actionPerformed(e);
			}
		});
		jButtonOpciones.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOpciones_actionPerformed(e);
			}
		});
		jButtonAyuda.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonAyuda_actionPerformed(e);
			}
		});
	}

	// Methods----------------------------------------------------------------

	public TechniqueOutput solve(TechniqueInput tiInput) {

		TInput = tiInput;

		// Creación de etiquetas de idioma
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();

		strOutputTechniqueName = tiInput.getTechniqueName();

		TechniqueOutput toOutput = new TechniqueOutput();
		CommonUtilities cuElement = new CommonUtilities();

		vtrAnswerVariable = tiInput.getVariables().getSingleVariable(
				"Variable").getVariableValues();
		strNameAnswerVariable = tiInput.getVariables().getSingleVariable(
				"Variable").getVariableName();

		// Each option falls back to its default when absent or of another type, e.g. a Double
		// given for "Movil Mean S" leaves the window at 3.
		if (tiInput.getOptionValue("Option Selected") instanceof Integer)
			intOptionSelected = ((Integer) tiInput
					.getOptionValue("Option Selected")).intValue();
		else
			intOptionSelected = MOVIL_MEAN;

		if (tiInput.getOptionValue("Movil Mean S") instanceof Integer)
			intMovilMeanS = ((Integer) tiInput
					.getOptionValue("Movil Mean S")).intValue();
		else
			intMovilMeanS = 3;

		if (tiInput.getOptionValue("Exponential Alpha") instanceof Double)
			dblExponentialAlpha = ((Double) tiInput
					.getOptionValue("Exponential Alpha")).doubleValue();
		else
			dblExponentialAlpha = 0.999;

		if (tiInput.getOptionValue("Exponential Two Param Alpha") instanceof Double)
			dblExponentialTwoParamAlpha = ((Double) tiInput
					.getOptionValue("Exponential Two Param Alpha"))
					.doubleValue();
		else
			dblExponentialTwoParamAlpha = 0.999;

		if (tiInput.getOptionValue("Exponential Two Param Beta") instanceof Double)
			dblExponentialTwoParamBeta = ((Double) tiInput
					.getOptionValue("Exponential Two Param Beta"))
					.doubleValue();
		else
			dblExponentialTwoParamBeta = 0.999;

		// A null result here sends solve to the error branch below instead of drawing.
		vtrDblAnswerVariable = cuElement
				.vtrDataToVtrDouble(vtrAnswerVariable);

		if (vtrDblAnswerVariable != null) {
			strTitY = strNameAnswerVariable;

			// Exceptions from building the chart are printed and reported as an error in the
			// returned output.
			try {
				// An empty header is passed, so jbInit's keep-header test fails and a fresh header
				// with the error value is built.
				jbInit(vtrDblAnswerVariable, strNameAnswerVariable,
						intOptionSelected, intMovilMeanS, dblExponentialAlpha,
						dblExponentialTwoParamAlpha,
						dblExponentialTwoParamBeta, "", strTitY);
			} catch (Exception ex) {
				ex.printStackTrace();
				toOutput.errorOcurred(ex.toString());
			}
		} else {
			toOutput
					.errorOcurred(lsmManager
							.getLiteral("errorexpectedanswervariablequantitative"));

		}

		return (toOutput);
	}

	// Módulos del Construction Panel-----------------------------------------

	/**
	 * Returns ECM
	 * 
	 * @param p_vtrY
	 * @param p_vtrYPred
	 * @param p_intNumTimes
	 * @param p_intOptionSelected
	 * @return getECM
	 */
	private double getECM(Vector p_vtrY, Vector p_vtrYPred, int p_intNumTimes,
			int p_intOptionSelected) {

		int intNumElements = 0;

		double dblresult = 0;
		double dblValueY = 0;
		double dblValueYPred = 0.0;
		double dblAuxResult = 0.0;

		// Prediction i is compared with observation i + p_intNumTimes. Moving average divides the
		// squared sum by the count n, the other options by n−1 (0 when n ≤ 1). E.g. observations
		// 1,2,3,4 with window 2 give predictions 1.5,2.5 against 3,4: squares 2.25+2.25 = 4.5,
		// divided by 2 gives 2.25.
		if ((p_vtrY != null) && (p_vtrYPred != null)) {
			intNumElements = p_vtrYPred.size();
			for (int i = 0; i < (intNumElements); i++) {
				dblValueY = ((Double) p_vtrY.elementAt(i + p_intNumTimes))
						.doubleValue();
				dblValueYPred = ((Double) p_vtrYPred.elementAt(i))
						.doubleValue();
				dblAuxResult += Math.pow(dblValueY - dblValueYPred, 2);
			}
			if (p_intOptionSelected == MOVIL_MEAN)
				dblresult = dblAuxResult / intNumElements;
			else {
				if (intNumElements > 1)
					dblresult = dblAuxResult / (intNumElements - 1);
				else
					dblresult = 0.0;
			}
		}
		return dblresult;
	}

	/**
	 * Returns the mean vtr
	 * 
	 * @param p_vtrAnswerValues
	 * @param p_intMovilMeanS
	 * @return Vector
	 */
	private Vector getMovilMean(Vector p_vtrAnswerValues, int p_intMovilMeanS) {

		Vector vtrResult = null;
		int intNumElements = 0;
		double dblValueTotal = 0;
		double dblResult = 0;

		if (p_vtrAnswerValues != null) {
			vtrResult = new Vector();
			intNumElements = p_vtrAnswerValues.size();

			// Yields n−s averages; the mean of positions i..i+s−1 is the prediction for position
			// i+s, and no window ending at the last value is formed. With s ≥ n the result is
			// empty.
			for (int i = 0; i < (intNumElements - p_intMovilMeanS); i++) {
				for (int j = 0; j < p_intMovilMeanS; j++)
					dblValueTotal += ((Double) p_vtrAnswerValues
							.elementAt(i + j)).doubleValue();

				dblResult = dblValueTotal / p_intMovilMeanS;
				dblValueTotal = 0;
				vtrResult.addElement(new Double(dblResult));
			}
		}
		return (Vector) vtrResult.clone();
	}

	/**
	 * Returns the exponential smoothing vector
	 * 
	 * @param p_vtrAnswerValues
	 * @param p_dblExponentialAlpha
	 * @return Vector
	 */
	private Vector getExponential(Vector p_vtrAnswerValues,
			double p_dblExponentialAlpha) {

		Vector vtrResult = null;
		double dblYPred = 0.0;
		int intNumElements = 0;
		double dblCurrentValue = 0.0;

		if (p_vtrAnswerValues != null) {
			vtrResult = new Vector();
			intNumElements = p_vtrAnswerValues.size();
			// Seeded with the first observation, so prediction 0 equals observation 0. Each
			// prediction is stored before the current value is folded in, so it uses only earlier
			// values. E.g. alpha 0.5 on 2,4,6 gives predictions 2, 2, 3.
			dblYPred = ((Double) p_vtrAnswerValues.elementAt(0)).doubleValue();
			for (int i = 0; i < intNumElements; i++) {
				vtrResult.addElement(new Double(dblYPred));
				dblCurrentValue = ((Double) p_vtrAnswerValues.elementAt(i))
						.doubleValue();
				dblYPred = p_dblExponentialAlpha * dblCurrentValue
						+ (1 - p_dblExponentialAlpha) * dblYPred;
			}
		}
		return vtrResult;
	}

	/**
	 * Returns the exponential smoothing vector (two parameters)
	 * 
	 * @param p_vtrAnswerValues
	 * @param p_dblExponentialTwoParamAlpha
	 * @param p_dblExponentialTwoParamBeta
	 * @return Vector
	 */
	private Vector getExponentialTwoParam(Vector p_vtrAnswerValues,
			double p_dblExponentialTwoParamAlpha,
			double p_dblExponentialTwoParamBeta) {

		double dbl_b = 0.0;
		double dbl_M = 0.0;

		// Level starts at the first observation and trend at zero.
		dbl_M = ((Double) p_vtrAnswerValues.elementAt(0)).doubleValue();

		double dblLast_b = dbl_b;
		double dblLast_M = dbl_M;
		double dblResult = 0.0;
		double dblCurrentValue = 0.0;

		Vector vtrResult = null;
		int intNumElements = 0;

		if (p_vtrAnswerValues != null) {
			vtrResult = new Vector();
			intNumElements = p_vtrAnswerValues.size();
			// Starting at 1 gives n−1 forecasts; the forecast for position i is level plus trend
			// from values up to i−1, hence the offset of 1 in jbInit. E.g. alpha and beta 0.5 on
			// 2,4,6 give forecasts 2 and 3.5.
			for (int i = 1; i < intNumElements; i++) {
				dblResult = dbl_M + dbl_b;
				// Previous level and trend are saved first so the level update uses both old
				// values and the trend uses new level minus old level.
				dblLast_b = dbl_b;
				dblLast_M = dbl_M;
				vtrResult.addElement(new Double(dblResult));
				dblCurrentValue = ((Double) p_vtrAnswerValues.elementAt(i))
						.doubleValue();
				dbl_M = p_dblExponentialTwoParamAlpha * dblCurrentValue
						+ (1 - p_dblExponentialTwoParamAlpha)
						* (dblLast_M + dblLast_b);
				dbl_b = p_dblExponentialTwoParamBeta * (dbl_M - dblLast_M)
						+ (1 - p_dblExponentialTwoParamBeta) * dblLast_b;
			}
		}
		return vtrResult;
	}

	// Metodos controladores-------------------------------------------------

	public void jbInit(Vector vtrAnswerValues, String strNameAnswer,
			int p_intOptionSelected, int p_intMovilMeanS,
			double p_dblExponentialAlpha, double p_dblExponentialTwoParamAlpha,
			double p_dblExponentialTwoParamBeta, String strHead, String strTitY)
			throws Exception {

		// Creación de etiquetas de idioma
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();

		// True only when every parameter equals its field and a non-empty header was supplied;
		// then that header is kept, otherwise it is rebuilt with the error value. The test must
		// run before the fields are overwritten below.
		boolean boolNotUpdateHead = false;
		Vector vtrYPred = null;

		setLayout(borderLayout1);
		grafico.setLayout(borderLayout2);

		// Revisa si se actualiza la cabecera
		boolNotUpdateHead = ((intOptionSelected == p_intOptionSelected)
				&& (intMovilMeanS == p_intMovilMeanS)
				&& (dblExponentialAlpha == p_dblExponentialAlpha)
				&& (dblExponentialTwoParamAlpha == p_dblExponentialTwoParamAlpha)
				&& (dblExponentialTwoParamBeta == p_dblExponentialTwoParamBeta) && (strHead
				.length() != 0));

		// Actualiza los parametros
		intOptionSelected = p_intOptionSelected;
		intMovilMeanS = p_intMovilMeanS;
		dblExponentialAlpha = p_dblExponentialAlpha;
		dblExponentialTwoParamAlpha = p_dblExponentialTwoParamAlpha;
		dblExponentialTwoParamBeta = p_dblExponentialTwoParamBeta;

		int intNumTimes = 0;

		// The offset aligns predictions with observations in getECM and the inner chart: window s
		// for moving average, 0 for single, 1 for two-parameter smoothing.
		if (p_intOptionSelected == MOVIL_MEAN) {
			vtrYPred = getMovilMean(vtrAnswerValues, p_intMovilMeanS);
			intNumTimes = p_intMovilMeanS;
		} else if (p_intOptionSelected == EXPONENTIAL) {
			vtrYPred = getExponential(vtrAnswerValues, p_dblExponentialAlpha);
			intNumTimes = 0;
		} else {
			vtrYPred = getExponentialTwoParam(vtrAnswerValues,
					p_dblExponentialTwoParamAlpha, p_dblExponentialTwoParamBeta);
			intNumTimes = 1;
		}
		if (vtrYPred != null) {
			// A rebuilt header is the localized title followed by getECM's value, passed to
			// Misc.toString with 4.
			if (boolNotUpdateHead)
				this.strHead = strHead;
			else
				this.strHead = lsmManager.getLiteral("titleGraphicTimes")
						+ Misc.toString(getECM(vtrAnswerValues, vtrYPred,
								intNumTimes, p_intOptionSelected), 4);
			try {
				// Chart errors are only printed, so the buttons are still laid out.
				grafico.jbInit(vtrAnswerValues, vtrYPred, intNumTimes,
						this.strHead, strTitY);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		jPanel2.setLayout(flowLayout1);
		jPanel2.setBackground(Color.white);
		jButtonSave.setText(lsmManager.getLiteral("GraphicSave"));
		jButtonOpciones.setText(lsmManager.getLiteral("GraphicOptions"));
		jButtonImprimir.setText(lsmManager.getLiteral("GraphicPrint"));
		jButtonAyuda.setText(lsmManager.getLiteral("GraphicHelp"));

		// Container.add first removes a component from any parent it already has, so repeated
		// jbInit calls do not duplicate these children.
		add(grafico, BorderLayout.CENTER);
		add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(jButtonSave, null);
		jPanel2.add(jButtonImprimir, null);
		jPanel2.add(jButtonOpciones, null);
		jPanel2.add(jButtonAyuda, null);

		// Read after the inner panel is rebuilt, so it reflects the header just set.
		toptitle = ((ChartText) ((JCChart) grafico.boxplot_chart).getHeader())
				.getText();
	}

	void jButtonAyuda_actionPerformed(ActionEvent e) {

		FrameHelp f_ayuda = new FrameHelp();
		HR_PlainText hrRender = new HR_PlainText();
		// Help text is rendered from the technique path with an empty output.
		String interpr = hrRender.renderContent(TInput.getTechniquePath(),
				new TechniqueOutput());

		f_ayuda.setSize(450, 250);
		Dimension frameSize = f_ayuda.getSize();
		// Centers the frame: (screen − frame) / 2, e.g. a 1024-wide screen and the 450-wide frame
		// give x = 287.
		f_ayuda.setLocation(
				(RunApp.screenSize.width - frameSize.width) / 2,
				(RunApp.screenSize.height - frameSize.height) / 2);
		f_ayuda.setHelpText(interpr);
		f_ayuda.setTitle("Ayuda");
		f_ayuda.setResizable(true);
		f_ayuda.show();
	}

	private void initParameterOptions(DialogGraphicTimeSerie dialog) {

		// Creación de etiquetas de idioma
		LanguageSpecificManager lsmManager = new LanguageSpecificManager();

		dialog.setSize(680, 340);
		dialog.setLocation(75, 75);
		dialog.setTitle(lsmManager.getLiteral("TitleOptionDialog"));
		dialog.setResizable(false);

		// Count of raw values in the series.
		dialog.intNumElements = vtrAnswerVariable.size();

		dialog.lblCabecera.setVisible(true);
		dialog.lblCabecera.setText(lsmManager.getLiteral("DialogOptionHead"));
		dialog.txtCabecera.setVisible(true);
		// The current header is offered, so confirming without edits returns the same header to
		// actualizar.
		dialog.txtCabecera
				.setText(((ChartText) ((JCChart) grafico.boxplot_chart)
						.getHeader()).getText());

		dialog.lblCabecera2.setVisible(false);
		dialog.txtCabecera2.setVisible(false);

		dialog.lblTituloX.setVisible(false);
		dialog.txtTitX.setVisible(false);

		dialog.lblTituloY.setVisible(true);
		dialog.lblTituloY.setText(lsmManager.getLiteral("DialogTitleY"));
		dialog.txtTitY.setVisible(true);
		dialog.txtTitY.setText(grafico.titY);

		dialog.lblMinimo.setVisible(true);
		dialog.lblMinimo.setText(lsmManager.getLiteral("DialogLeast"));
		dialog.lblMaximo.setVisible(true);
		dialog.lblMaximo.setText(lsmManager.getLiteral("DialogGreatest"));
		dialog.lblIncremento.setVisible(true);
		dialog.lblIncremento.setText(lsmManager.getLiteral("DialogIncrement"));

		dialog.lblEjeY.setVisible(true);
		dialog.lblEjeY.setText(lsmManager.getLiteral("DialogAxisY"));
		dialog.txtMinEjeY.setVisible(true);
		dialog.txtMaxEjeY.setVisible(true);
		dialog.txtIncEjeY.setVisible(true);

		// These three fields are filled from X axis 0 of the chart area, the same axis actualizar
		// writes back to.
		dialog.txtMinEjeY.setText(Misc
				.getStringFrom_double(((JCChart) grafico.boxplot_chart)
						.getChartArea().getXAxis(0).getMin()));
		dialog.txtMaxEjeY.setText(Misc
				.getStringFrom_double(((JCChart) grafico.boxplot_chart)
						.getChartArea().getXAxis(0).getMax()));
		dialog.txtIncEjeY.setText(Misc
				.getStringFrom_double(((JCChart) grafico.boxplot_chart)
						.getChartArea().getXAxis(0).getGridSpacing()));

		// Seteo el S para movil mean
		dialog.lblS.setVisible(true);
		dialog.lblS.setText(lsmManager.getLiteral("dialogS"));
		dialog.txtS.setText(Integer.toString(intMovilMeanS));
		// Seteo el alpha para exponential
		dialog.lblAlphaExp.setVisible(true);
		dialog.lblAlphaExp.setText(lsmManager.getLiteral("dialogAlphaExp"));
		dialog.txtAlphaExp.setText(Misc.toString(dblExponentialAlpha, 4));
		// Seteo el alpha para exponential dos parametros
		dialog.lblAlphaExpTwo.setVisible(true);
		dialog.lblAlphaExpTwo.setText(lsmManager
				.getLiteral("dialogAlphaExpTwoParameter"));
		dialog.txtAlphaExpTwo.setText(Misc.toString(
				dblExponentialTwoParamAlpha, 4));
		// Beta para exponential dos parametros
		dialog.lblBetaExpTwo.setVisible(true);
		dialog.lblBetaExpTwo.setText(lsmManager.getLiteral("dialogBetaTwoParameter"));
		dialog.txtBetaExpTwo.setText(Misc.toString(dblExponentialTwoParamBeta,
				4));
		// Tipo de serie de tiempo
		dialog.lblTimeSerie.setVisible(true);
		dialog.lblTimeSerie.setText(lsmManager.getLiteral("dialogTimeSerie"));
		dialog.rbMovilMean.setVisible(true);
		dialog.rbMovilMean.setText(lsmManager.getLiteral("dialogMovilMean"));
		dialog.rbExponential.setVisible(true);
		dialog.rbExponential.setText(lsmManager.getLiteral("dialogExponential"));
		dialog.rbExponentialTwoParam.setVisible(true);
		dialog.rbExponentialTwoParam.setText(lsmManager
				.getLiteral("dialogExponentialTwoParameter"));
		// Same fallback as jbInit: any code other than the first two selects two-parameter
		// smoothing.
		if (intOptionSelected == MOVIL_MEAN)
			dialog.rbMovilMean.setSelected(true);
		else if (intOptionSelected == EXPONENTIAL)
			dialog.rbExponential.setSelected(true);
		else
			dialog.rbExponentialTwoParam.setSelected(true);

		// Botones
		dialog.jButtonOK.setVisible(true);
		dialog.jButtonOK.setText(lsmManager.getLiteral("DialogAcept"));
		dialog.jButtonCancel.setVisible(true);
		dialog.jButtonCancel.setText(lsmManager.getLiteral("DialogCancel"));
	}

	void jButtonOpciones_actionPerformed(ActionEvent e) {
		// The dialog receives this panel and is filled from its current state before being shown.
		DialogGraphicTimeSerie dialog = new DialogGraphicTimeSerie(this, null,
				true);
		initParameterOptions(dialog);
		dialog.show();
	}

	void jButtonImprimir_actionPerformed(ActionEvent e) {
		PrinterJob job = PrinterJob.getPrinterJob();
		Book bk = new Book();
		// A one-page Book on the default page; PaintGraphic draws the chart snapshot.
		bk.append(new PaintGraphic(this, grafico.boxplot_chart), job
				.defaultPage());
		job.setPageable(bk);
		// Prints only when the user confirms the dialog; a print failure is shown in a message
		// box.
		if (job.printDialog()) {
			try {
				job.print();
			} catch (Exception e1) {
				JOptionPane.showMessageDialog(this, e1.toString());
			}
		}
	}

	void jButtonSave_actionPerformed(ActionEvent e) {
		Misc.saveGraphic(grafico.boxplot_chart);
	}

	public void actualizar(String strHead1, String strHead2, String strTitleX,
			String strTitleY, String fromY, String toY, String byY,
			int intOptionSelected, int intMovilMeanS,
			double dblExponentialAlpha, double dblExponentialTwoParamAlpha,
			double dblExponentialTwoParamBeta) {

		try {

			// Recomputes from the stored Double series and name, with strHead1 kept as header only
			// if no parameter changed.
			jbInit(vtrDblAnswerVariable, strNameAnswerVariable,
					intOptionSelected, intMovilMeanS, dblExponentialAlpha,
					dblExponentialTwoParamAlpha, dblExponentialTwoParamBeta,
					strHead1, strTitleY);
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}
		((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).setMin(
				Misc.get_doublefromString(fromY));
		((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0).setMax(
				Misc.get_doublefromString(toY));
		((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0)
				.setGridSpacing(Misc.get_doublefromString(byY));
		((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0)
				.setGridSpacingIsDefault(false);
		((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0)
				.setMaxIsDefault(false);
		((JCChart) grafico.boxplot_chart).getChartArea().getXAxis(0)
				.setMinIsDefault(false);
	}

	/**
	 * Printable that draws a snapshot image of the chart.
	 */
	class PaintGraphic implements Printable {

		JPanel observer = null;
		JCChartComponent grafico = null;

		public PaintGraphic(JPanel obs, JCChartComponent graf) {
			this.observer = obs;
			this.grafico = graf;
		}

		public int print(Graphics g, PageFormat pf, int pageIndex)
				throws PrinterException {

			Image im = ((JCChart) grafico).snapshot();
			int width = im.getWidth(observer);
			int height = im.getHeight(observer);
			// Drawn at 72 points from the left (one inch at 72 points per inch) and 85 from the
			// top, at the image's own size.
			g.drawImage(im, 72, 85, width, height, observer);

			// Always reports a page; the one-page Book limits printing to index 0.
			return PAGE_EXISTS;
		}
	}

}
