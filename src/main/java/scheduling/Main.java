/*
 * Builds the Swing window in which the user enters processes in a four-column table, presses one
 * of six algorithm buttons and reads the results below. Every algorithm handler takes the same
 * path: getProcesses turns the non-blank table rows into new Process objects, a new Scheduling is
 * built from that list, the chosen algorithm method runs on it, and displayResults copies the
 * averages and per-process texts into labels and swaps in a PaintPanel that draws the chart from
 * the same Scheduling. Each click builds its own Process and Scheduling objects, so one run's
 * results never feed the next. Only the RR handler reads the Time Quantum field.
 */
package scheduling;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class Main extends javax.swing.JFrame
{
    /** Creates new form Main */
    public Main()
    {
        // Every component field stays null until initComponents has run, so nothing may touch the
        // table, labels or buttons before this call.
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        add = new javax.swing.JButton();
        delete = new javax.swing.JButton();
        calcFCFS = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        results = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        tt = new javax.swing.JLabel();
        wtFinal = new javax.swing.JLabel();
        ttFinal = new javax.swing.JLabel();
        wt = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        gantt = new javax.swing.JPanel();
        title = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        quantum = new javax.swing.JTextField();
        calcSJF = new javax.swing.JButton();
        calcSRTN = new javax.swing.JButton();
        calcRR = new javax.swing.JButton();
        calcPP = new javax.swing.JButton();
        calcNPP = new javax.swing.JButton();
        clearTable = new javax.swing.JButton();
        about = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Process Scheduling Algorithms");

        // With the auto-created sorter, clicking a header reorders the view only, so view row
        // indices can differ from model indices; the Insert and Delete handlers convert between
        // them for that reason.
        table.setAutoCreateRowSorter(true);
        // Starts the table with ten blank rows; getProcesses skips a row whose name is null or
        // empty, so unused rows cost nothing.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Process Name", "Arrival Time", "CPU Burst Time", "Priority"
            }
        ) {
            // The column classes pick the editor for each cell, so Arrival and Burst accept only
            // numbers stored as Double and Priority only integers; getProcesses casts cells to
            // exactly these types.
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.Double.class, java.lang.Double.class, java.lang.Integer.class
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                // The index runs 0 to 3 and matches the four column names above.
                return types [columnIndex];
            }
        });
        table.setFillsViewportHeight(true);
        // Only one contiguous block of rows can be selected, which is what Delete Row removes.
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        jScrollPane1.setViewportView(table);

        add.setMnemonic('I');
        add.setText("<html><b><font color=\"green\">+</font></b> &nbsp;&nbsp;&nbsp;Insert Row</html>");
        add.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addActionPerformed(evt);
            }
        });

        delete.setMnemonic('D');
        delete.setText("<html><b><font color=\"red\">-</font></b> &nbsp;&nbsp;&nbsp;Delete Row</html>");
        delete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteActionPerformed(evt);
            }
        });

        calcFCFS.setMnemonic('F');
        calcFCFS.setText("FCFS");
        calcFCFS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                calcFCFSActionPerformed(evt);
            }
        });

        jLabel1.setText("<html><b>Click on a cell to set a value. Double click to edit value.<br><font color=\"red\">Note: Lower value in Priority field means higher priority.</font></b></html>");

        // White background so the title, chart and result labels read as one block, matching the
        // white chart panel.
        results.setBackground(new java.awt.Color(255, 255, 255));

        jLabel3.setText("Average Waiting Time =");

        jLabel4.setText("Turnaround Time         =");

        // Top alignment keeps the per-process text pinned beside its caption when it grows to
        // several lines.
        tt.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        wt.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        jLabel15.setText("=");

        jLabel16.setText("=");

        gantt.setBackground(new java.awt.Color(255, 255, 255));
        // The chart panel is sized to the same 580 by 60 that PaintPanel asks for, so the chart
        // fits without the results panel resizing.
        gantt.setPreferredSize(new java.awt.Dimension(580, 60));

        javax.swing.GroupLayout ganttLayout = new javax.swing.GroupLayout(gantt);
        gantt.setLayout(ganttLayout);
        // The placeholder gaps only keep the empty panel at its size until displayResults replaces
        // this layout with a FlowLayout.
        ganttLayout.setHorizontalGroup(
            ganttLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 578, Short.MAX_VALUE)
        );
        ganttLayout.setVerticalGroup(
            ganttLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 60, Short.MAX_VALUE)
        );

        title.setFont(new java.awt.Font("Tahoma", 1, 11));
        // A single space, not an empty string, keeps the label's height reserved before the first
        // result is shown.
        title.setText(" ");

        javax.swing.GroupLayout resultsLayout = new javax.swing.GroupLayout(results);
        results.setLayout(resultsLayout);
        resultsLayout.setHorizontalGroup(
            resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(resultsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(gantt, javax.swing.GroupLayout.DEFAULT_SIZE, 578, Short.MAX_VALUE)
                    .addGroup(resultsLayout.createSequentialGroup()
                        .addGroup(resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel3)
                            .addComponent(jLabel15))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(wt, javax.swing.GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)
                            .addComponent(wtFinal, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)))
                    .addGroup(resultsLayout.createSequentialGroup()
                        .addGroup(resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel16)
                            .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 116, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(ttFinal, javax.swing.GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)
                            .addComponent(tt, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)))
                    .addComponent(title, javax.swing.GroupLayout.DEFAULT_SIZE, 578, Short.MAX_VALUE))
                .addContainerGap())
        );
        resultsLayout.setVerticalGroup(
            resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, resultsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(title)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gantt, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(wt, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(wtFinal, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tt, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(resultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(ttFinal, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel16))
                .addContainerGap())
        );

        jLabel2.setDisplayedMnemonic('T');
        jLabel2.setLabelFor(quantum);
        jLabel2.setText("Time Quantum:");

        // Starts at 0, which the RR handler rejects, so the user must enter a quantum before Round
        // Robin runs.
        quantum.setText("0");

        calcSJF.setMnemonic('J');
        calcSJF.setText("SJF");
        calcSJF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                calcSJFActionPerformed(evt);
            }
        });

        calcSRTN.setMnemonic('S');
        calcSRTN.setText("SRTN");
        calcSRTN.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                calcSRTNActionPerformed(evt);
            }
        });

        calcRR.setMnemonic('R');
        calcRR.setText("RR");
        calcRR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                calcRRActionPerformed(evt);
            }
        });

        calcPP.setMnemonic('P');
        calcPP.setText("Preemptive Priority");
        calcPP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                calcPPActionPerformed(evt);
            }
        });

        calcNPP.setMnemonic('N');
        calcNPP.setText("Non-Preemptive Priority");
        calcNPP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                calcNPPActionPerformed(evt);
            }
        });

        clearTable.setMnemonic('C');
        clearTable.setText("Clear Table");
        clearTable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearTableActionPerformed(evt);
            }
        });

        about.setMnemonic('A');
        about.setText("About");
        about.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aboutActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(188, 188, 188)
                        .addComponent(about, javax.swing.GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 598, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(calcFCFS, javax.swing.GroupLayout.PREFERRED_SIZE, 72, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(calcSJF, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(calcSRTN, javax.swing.GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
                        .addGap(10, 10, 10)
                        .addComponent(calcRR, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(calcPP)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(calcNPP))
                    .addComponent(results, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(quantum, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 158, Short.MAX_VALUE)
                        .addComponent(add)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(delete)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(clearTable, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                    .addComponent(about))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(quantum, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(delete)
                    .addComponent(add)
                    .addComponent(clearTable))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 184, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(calcNPP)
                    .addComponent(calcPP)
                    .addComponent(calcRR)
                    .addComponent(calcFCFS)
                    .addComponent(calcSJF)
                    .addComponent(calcSRTN))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(results, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Sizes the frame from the preferred sizes; main reads getSize() right after construction
        // to center the window, so this must stay the last step.
        pack();
    }

    /**
     * Each handler builds a new Scheduling from a fresh list read out of the table, so editing the
     * table between clicks is always picked up.
     */
    private void calcFCFSActionPerformed(java.awt.event.ActionEvent evt)
    {
        ArrayList<Process> process = getProcesses();
        Scheduling algo = new Scheduling(process);

        algo.fcfs();
        // The number only selects the title text in displayResults; 0 is FCFS and the other
        // handlers pass 1 to 5 in button order.
        displayResults(algo, 0);
    }

    private void calcSJFActionPerformed(java.awt.event.ActionEvent evt)
    {
        ArrayList<Process> process = getProcesses();
        Scheduling algo = new Scheduling(process);

        algo.sjf();
        displayResults(algo, 1);
    }

    private void calcSRTNActionPerformed(java.awt.event.ActionEvent evt)
    {
        ArrayList<Process> process = getProcesses();
        Scheduling algo = new Scheduling(process);

        algo.srtn();
        displayResults(algo, 2);
    }

    private void calcRRActionPerformed(java.awt.event.ActionEvent evt)
    {
        ArrayList<Process> process = getProcesses();
        Scheduling algo = new Scheduling(process);

        try
        {
            // The text must parse as a whole number: "3" runs rr(3), "0" or "-2" shows the
            // warning, and "2.5" or an empty field throws NumberFormatException and shows the
            // error instead.
            if(Integer.parseInt(quantum.getText()) > 0)
            {
                algo.rr(Integer.parseInt(quantum.getText()));
                displayResults(algo, 3);
            }
            else
            {
                JOptionPane.showMessageDialog(this, "Time quantum must be greater than 0.", "Process Scheduling Algorithms", JOptionPane.WARNING_MESSAGE);
                // Focus goes back to the field so the user can correct it right away; no results
                // are changed on either failure path.
                quantum.requestFocusInWindow();
            }
        }
        catch(NumberFormatException e)
        {
            JOptionPane.showMessageDialog(this, "Invalid time quantum.", "Process Scheduling Algorithms", JOptionPane.ERROR_MESSAGE);
            quantum.requestFocusInWindow();
        }
    }

    private void calcPPActionPerformed(java.awt.event.ActionEvent evt)
    {
        ArrayList<Process> process = getProcesses();
        Scheduling algo = new Scheduling(process);

        algo.preemptivePriority();
        displayResults(algo, 4);
    }

    private void calcNPPActionPerformed(java.awt.event.ActionEvent evt)
    {
        ArrayList<Process> process = getProcesses();
        Scheduling algo = new Scheduling(process);

        algo.nonpreemptivePriority();
        displayResults(algo, 5);
    }

    private void clearTableActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Only the cell values are set to null; the row count stays, so a cleared table still
        // offers the same number of rows to fill.
        for(int i = 0; i < table.getModel().getRowCount(); i++)
        {
            for(int j = 0; j < table.getModel().getColumnCount(); j++)
            {
                table.setValueAt(null, i, j);
            }
        }
    }

    private void deleteActionPerformed(java.awt.event.ActionEvent evt)
    {
        int[] rowNo = table.getSelectedRows();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // remove from the last selected row so earlier view indices stay valid
        for(int i = rowNo.length - 1; i >= 0; i--)
        {
            // The selected index is a view index; converting it finds the model row that holds the
            // data when the table is sorted. An empty selection gives an empty array and removes
            // nothing.
            model.removeRow(table.convertRowIndexToModel(rowNo[i]));
        }
    }

    private void addActionPerformed(java.awt.event.ActionEvent evt)
    {
        DefaultTableModel model = (DefaultTableModel) table.getModel();

        int selectedRow = table.getSelectedRow();
        // No selection reports -1.
        if(selectedRow < 0)
        {
            // Without a selection the row goes in at index rowCount - 1, above the current last
            // row; an empty model gives index 0 so insertRow stays in range.
            selectedRow = Math.max(model.getRowCount() - 1, 0);
        }
        else
        {
            // A view index, mapped to the model as in Delete Row.
            selectedRow = table.convertRowIndexToModel(selectedRow);
        }

        // DefaultTableModel pads the empty array with nulls up to the column count, so the new row
        // is blank; the row that was at this index moves down by one.
        model.insertRow(selectedRow, new Object[0]);
    }

    private void aboutActionPerformed(java.awt.event.ActionEvent evt)
    {
        About about = new About(this, true);
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();  // get screen dimension

        // Centers the dialog: on a 1920-pixel-wide screen a 400-pixel dialog gets x = (1920 - 400)
        // / 2 = 760.
        about.setLocation((screenDim.width - about.getSize().width)/2, (screenDim.height - about.getSize().height)/2);
        about.setVisible(true);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Creates and shows the window on the event dispatch thread, where Swing components must
        // be built and changed.
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    // The look and feel must be set before Main is constructed so its components
                    // take it; if it fails, the exception is ignored and the default look stays.
                    javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
                }
                catch (Exception e) { }
                Main main = new Main();
                // Column dragging is turned off so the four columns always appear in the fixed
                // order that the hint text and Clear Table assume.
                main.table.getTableHeader().setReorderingAllowed(false);

                Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();  // get screen dimension

                // Same centering as the About dialog; the size is already known because the
                // constructor ended with pack().
                main.setLocation((screenDim.width - main.getSize().width)/2, (screenDim.height - main.getSize().height)/2);
                main.setVisible(true);
            }
        });
    }

    /**
     * Copies processes value from the table into ArrayList
     * @return ArrayList of Process
     */
    private ArrayList<Process> getProcesses()
    {
        // 5 is only the starting capacity; the list grows as rows are added.
        ArrayList<Process> process = new ArrayList<Process>(5);

        int rows = table.getModel().getRowCount();

        try
        {
            for(int i = 0; i < rows; i++)
            {
                // A row counts as a process only if its name cell is neither null nor the empty
                // string; with names in rows 0 and 2 only, two processes result, in model order.
                if(table.getModel().getValueAt(i, 0) != null && !((String)table.getModel().getValueAt(i, 0)).equals(""))
                {
                    String name = (String)table.getModel().getValueAt(i, 0);
                    // A blank arrival time becomes 0, and a blank priority below also becomes 0.
                    double arrivalTime = 0;

                    if(table.getModel().getValueAt(i, 1) != null)
                    {
                        arrivalTime = (Double)table.getModel().getValueAt(i,1);
                    }

                    // Burst time has no default: unboxing a null cell throws NullPointerException,
                    // which jumps to the catch below.
                    double burstTime = (Double)table.getModel().getValueAt(i,2);

                    int priority = 0;
                    if(table.getModel().getValueAt(i, 3) != null)
                    {
                        priority = (Integer)table.getModel().getValueAt(i,3);
                    }

                    Process p = new Process(name, arrivalTime, burstTime, priority);

                    process.add(p);
                }
           }
        }
        catch(NullPointerException e)
        {
            JOptionPane.showMessageDialog(this, "<html>Each process must have a burst time associated.<br>Check if you've omitted any burst time. <br><br>Also, ensure that no cell is in editing state before pressing button for calculating any algorithm.<br>To ensure it, just click on any cell other than the one in editing state.",
                                            "Process Scheduling Algorithms", JOptionPane.ERROR_MESSAGE);
        }
        // The caller gets this list on both paths and goes on to build a Scheduling from it.
        return process;
    }

    private void displayResults(Scheduling algo, int algoNo)
    {
        // Any number outside 0 to 5 matches no case and leaves the previous title showing.
        switch(algoNo)
        {
            case 0:
                title.setText("FCFS (First-Come, First-Serve)");
                break;
            case 1:
                title.setText("SJF (Shortest Job First)");
                break;
            case 2:
                title.setText("SRTN (Shortest Remaining Time Next) / Preemptive SJF");
                break;
            case 3:
                title.setText("RR (Round Robin)");
                break;
            case 4:
                title.setText("Preemptive Priority");
                break;
            case 5:
                title.setText("Non-Preemptive Priority");
                break;
        }

        // The average is printed with Double.toString, so 2.5 shows as "2.5" with no rounding or
        // fixed number of decimals.
        wtFinal.setText(Double.toString(algo.avgWaitingTime));
        // The "<html>" prefix makes the label render the concatenated value as HTML rather than as
        // plain text.
        wt.setText("<html>" + algo.waitingTime);

        ttFinal.setText(Double.toString(algo.avgTurnaroundTime));
        tt.setText("<html>" + algo.turnaroundTime);

        // The GroupLayout from initComponents has no constraints for new children, so a FlowLayout
        // is set before the chart is added.
        gantt.setLayout(new FlowLayout());
        // Removes the previous run's chart so that only one PaintPanel is ever shown.
        gantt.removeAll();
        gantt.validate();
        // The panel keeps a reference to algo and reads it on every repaint, so that Scheduling
        // stays in use after this method returns.
        PaintPanel p = new PaintPanel(algo);    // create new PaintPanel
        gantt.add(p);
        // The second validate lays out the new child so it gets a size and is painted.
        gantt.validate();
    }

    private javax.swing.JButton about;
    private javax.swing.JButton add;
    private javax.swing.JButton calcFCFS;
    private javax.swing.JButton calcNPP;
    private javax.swing.JButton calcPP;
    private javax.swing.JButton calcRR;
    private javax.swing.JButton calcSJF;
    private javax.swing.JButton calcSRTN;
    private javax.swing.JButton clearTable;
    private javax.swing.JButton delete;
    private javax.swing.JPanel results;
    /**
     * Holds at most one PaintPanel at a time, swapped by displayResults.
     */
    private javax.swing.JPanel gantt;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Read only by the RR handler; the other algorithms ignore it.
     */
    private javax.swing.JTextField quantum;
    /**
     * The model holds the data in entry order, while the view may be sorted; getProcesses reads
     * the model, and the Insert and Delete handlers convert view indices to model indices.
     */
    private javax.swing.JTable table;
    private javax.swing.JLabel title;
    private javax.swing.JLabel tt;
    private javax.swing.JLabel ttFinal;
    private javax.swing.JLabel wt;
    private javax.swing.JLabel wtFinal;
}
