/*
 * Builds and shows a fixed-size dialog that names the program and lists the six scheduling
 * algorithms. initComponents creates a bold title label, a multi-line HTML label and a Close
 * button, and stacks them in a GroupLayout. The Close button and the window's close box both
 * dispose the dialog.
 */
package scheduling;

/**
 * The About dialog. It names the program and the algorithms it computes, and closes with its
 * button or the window's close box.
 */
public class About extends javax.swing.JDialog
{
    /** Creates new form About */
    public About(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        // pack() runs in initComponents, so the caller can centre the dialog from its size.
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        close = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes the close box do what closeActionPerformed does, so both ways of
        // closing leave the dialog undisplayable.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("About");
        setResizable(false);

        // Style 1 is Font.BOLD, at 14 points.
        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setText("Process Scheduling Algorithms");

        // The HTML text lets one JLabel show six lines, one per br tag. Its preferred height grows
        // with them, so pack fits the dialog to the whole list.
        jLabel2.setText("<html>FCFS (First-Come, First-Serve)<br>SJF (Shortest Job First)<br>SRTN (Shortest Remaining Time Next) / Preemptive SJF<br>RR (Round Robin)<br>Preemptive Priority<br>Non-Preemptive Priority</html>");

        close.setMnemonic('C');
        close.setText("Close");
        close.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // All three components share one leading column between container gaps. Close is aligned
        // trailing, so it sits at the right edge of the widest label.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(close, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(close)
                .addContainerGap())
        );

        pack();
    }

    private void closeActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Hiding a modal dialog through dispose lets the blocked setVisible call in the opener
        // return.
        dispose();
    }

    private javax.swing.JButton close;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
}
