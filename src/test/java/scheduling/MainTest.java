/*
 * Drives the program's real window end to end by calling Main.main, finding the showing Main
 * frame, and reading its private components by field name through reflection. Table cells are
 * written straight to the model on the event thread. Buttons are clicked inside invokeAndWait, so
 * results can be read as soon as the call returns. Buttons that open modal dialogs are clicked
 * with invokeLater instead, and the test then polls for the dialog. Results are read from labels
 * and from pixels of the Gantt chart painted into an off-screen image.
 */
package scheduling;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Drives the real window as a user does: starts it through Main.main, fills the table, presses
 * buttons and reads what the window shows. Every modal dialog a test causes is found and closed.
 */
public class MainTest
{
    /**
     * pressForDialog polls until a dialog shows, so without this limit a dialog that never
     * appeared would hang the run.
     */
    @Rule
    public Timeout timeout = Timeout.seconds(30);

    private Main main;

    @Before
    public void start() throws Exception
    {
        Main.main(null);
        // An empty task run by invokeAndWait returns only after the event thread has run
        // everything queued before it, including any work Main.main queued.
        SwingUtilities.invokeAndWait(() -> { });
        // Frame.getFrames also returns frames that earlier tests disposed, so the isShowing check
        // picks this test's window.
        for(java.awt.Frame f : java.awt.Frame.getFrames())
        {
            if(f instanceof Main && f.isShowing())
            {
                main = (Main) f;
            }
        }
    }

    @After
    public void close() throws Exception
    {
        SwingUtilities.invokeAndWait(main::dispose);
    }

    @Test
    public void startsWithTenRowTable() throws Exception
    {
        // Centring is not asserted: without a window manager, Xvfb's AWT reports the location of
        // a shown window as 0 at random, though the window stands centred.
        assertEquals("Process Scheduling Algorithms", main.getTitle());
        TableModel model = table().getModel();
        assertEquals(10, model.getRowCount());
        assertEquals(Arrays.asList("Process Name", "Arrival Time", "CPU Burst Time", "Priority"),
                Arrays.asList(model.getColumnName(0), model.getColumnName(1), model.getColumnName(2), model.getColumnName(3)));
    }

    @Test
    public void fcfs() throws Exception
    {
        // From typeReference, FCFS runs P1 0-8, P2 8-12, P3 12-21 and P4 21-26. The waits
        // 0+7+10+18=35 give 35/4=8.75, and the turnarounds 8+11+19+23=61 give 15.25.
        assertRun("calcFCFS", "FCFS (First-Come, First-Serve)", "8.75", "15.25");
    }

    @Test
    public void sjf() throws Exception
    {
        // SJF keeps P1 until 8 and then takes the shortest ready burst: P2 8-12, P4 12-17, P3
        // 17-26. The waits 0+7+15+9=31 give 7.75.
        assertRun("calcSJF", "SJF (Shortest Job First)", "7.75", "14.25");
    }

    @Test
    public void srtnShowsWorkedExpressionAndChart() throws Exception
    {
        assertRun("calcSRTN", "SRTN (Shortest Remaining Time Next) / Preemptive SJF", "6.5", "13.0");
        // Terms are grouped by process. P1's two terms are its start at 0 and its resumption at 10
        // after running until 1, so 0+9+0+15+2=26 and 26/4=6.5.
        assertEquals("<html>( (0.0 - 0.0) + (10.0 - 1.0) + (1.0 - 1.0) + (17.0 - 2.0) + (5.0 - 3.0) ) / 4", text("wt"));
        // P1 0-1, P2 1-5, P4 5-10, P1 10-17, P3 17-26, at 10 pixels a time unit from x = 10
        assertEquals(Arrays.asList(10, 20, 60, 110, 180, 270), chartEdges());
    }

    @Test
    public void rr() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> ((javax.swing.JTextField) field("quantum")).setText("2"));
        assertRun("calcRR", "RR (Round Robin)", "12.5", "19.0");
    }

    @Test
    public void preemptivePriority() throws Exception
    {
        // A smaller priority value wins. P3 (priority 1) takes over from P1 at 2 and runs 2-11,
        // then P4 runs 11-16, P1 16-22 and P2 22-26. The waits 14+21+0+8=43 give 10.75.
        assertRun("calcPP", "Preemptive Priority", "10.75", "17.25");
    }

    @Test
    public void nonPreemptivePriority() throws Exception
    {
        // Without preemption P1 runs 0-8, then P3 8-17, P4 17-22 and P2 22-26. The waits
        // 0+21+6+14=41 give 10.25.
        assertRun("calcNPP", "Non-Preemptive Priority", "10.25", "16.75");
    }

    @Test
    public void everyAlgorithmWaitsOutAnIdleCpu() throws Exception
    {
        // P1 arrives at 2 and runs 2-4, then the CPU idles until P2 arrives at 7
        SwingUtilities.invokeAndWait(() ->
        {
            table().getModel().setValueAt("P1", 0, 0);
            table().getModel().setValueAt(2.0, 0, 1);
            table().getModel().setValueAt(2.0, 0, 2);
            table().getModel().setValueAt("P2", 1, 0);
            table().getModel().setValueAt(7.0, 1, 1);
            table().getModel().setValueAt(2.0, 1, 2);
            ((javax.swing.JTextField) field("quantum")).setText("2");
        });
        for(String button : Arrays.asList("calcFCFS", "calcSJF", "calcSRTN", "calcRR", "calcPP", "calcNPP"))
        {
            press(button);
            // The button name is the assertion message, so a failure names the algorithm. The
            // divisor 2 expects the eight blank rows to be left out.
            assertEquals(button, "<html>( (2.0 - 2.0) + (7.0 - 7.0) ) / 2", text("wt"));
            assertEquals(button, "2.0", text("ttFinal"));
            // At 10 pixels a time unit from x=10, P1 2-4 gives edges at 30 and 50, and P2 7-9
            // gives edges at 80 and 100. No edge falls between 50 and 80, so the idle stretch from
            // 4 to 7 must be drawn as empty space.
            assertEquals(button, Arrays.asList(30, 50, 80, 100), chartEdges());
        }
    }

    @Test
    public void rrRejectsBadQuantumAndKeepsResults() throws Exception
    {
        // Shows FCFS results first, so the checks after each rejection prove those results were
        // left in place.
        assertRun("calcFCFS", "FCFS (First-Come, First-Serve)", "8.75", "15.25");
        String[][] cases = { {"0", "Time quantum must be greater than 0."}, {"abc", "Invalid time quantum."} };
        // Paired by index with cases: a zero quantum is a warning, and a non-number is an error.
        int[] types = { JOptionPane.WARNING_MESSAGE, JOptionPane.ERROR_MESSAGE };
        for(int i = 0; i < cases.length; i++)
        {
            String quantum = cases[i][0];
            SwingUtilities.invokeAndWait(() -> ((javax.swing.JTextField) field("quantum")).setText(quantum));
            // Clicking through press would block: the modal JOptionPane keeps the handler, and so
            // invokeAndWait, from returning until the dialog closes.
            JOptionPane pane = find(pressForDialog("calcRR"), JOptionPane.class).get(0);
            assertEquals(cases[i][1], pane.getMessage());
            assertEquals(types[i], pane.getMessageType());
            closeDialog(pane);
            assertEquals("FCFS (First-Come, First-Serve)", text("title"));
            assertEquals("8.75", text("wtFinal"));
        }
    }

    @Test
    public void missingBurstShowsError() throws Exception
    {
        SwingUtilities.invokeAndWait(() ->
        {
            table().getModel().setValueAt("P1", 0, 0);
            // P1 has a burst but no arrival, and P2 has only a name. The burst error is therefore
            // expected for P2.
            table().getModel().setValueAt(4.0, 0, 2);
            table().getModel().setValueAt("P2", 1, 0);
        });
        JOptionPane pane = find(pressForDialog("calcFCFS"), JOptionPane.class).get(0);
        // contains lets the message carry more text around the checked sentence.
        assertTrue(((String) pane.getMessage()).contains("Each process must have a burst time associated."));
        assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
        closeDialog(pane);
    }

    @Test
    public void insertRowAboveSelectedOrAboveLast() throws Exception
    {
        TableModel model = table().getModel();
        SwingUtilities.invokeAndWait(() ->
        {
            model.setValueAt("selected", 3, 0);
            model.setValueAt("last", 9, 0);
            // Selection is in view rows. The table is unsorted here, so view row 3 is model row 3.
            table().setRowSelectionInterval(3, 3);
        });
        press("add");
        assertEquals(11, model.getRowCount());
        // The blank row takes index 3 and pushes the selected row to 4. With no selection, a later
        // insert goes above the last row instead, so "last" moves from 10 to 11.
        assertNull(model.getValueAt(3, 0));
        assertEquals("selected", model.getValueAt(4, 0));

        SwingUtilities.invokeAndWait(() -> table().clearSelection());
        press("add");
        assertEquals(12, model.getRowCount());
        assertNull(model.getValueAt(10, 0));
        assertEquals("last", model.getValueAt(11, 0));
    }

    @Test
    public void deleteSelectedRowsOfSortedTable() throws Exception
    {
        TableModel model = table().getModel();
        SwingUtilities.invokeAndWait(() ->
        {
            // names in reverse order, so a sort by name turns the view upside down
            for(int i = 0; i < 10; i++)
            {
                model.setValueAt("P" + (9 - i), i, 0);
            }
            // One toggle sorts ascending by name, so view row i shows P(i), which sits in model
            // row 9-i.
            table().getRowSorter().toggleSortOrder(0);
            table().setRowSelectionInterval(1, 3);
        });
        // View rows 1-3 (P1, P2, P3) are model rows 8, 7 and 6. The expected P9..P4, P0 shows that
        // the view selection must be converted to model rows before deleting.
        press("delete");
        List<Object> names = new ArrayList<>();
        for(int i = 0; i < model.getRowCount(); i++)
        {
            names.add(model.getValueAt(i, 0));
        }
        assertEquals(Arrays.asList("P9", "P8", "P7", "P6", "P5", "P4", "P0"), names);
    }

    @Test
    public void clearTableBlanksEveryCell() throws Exception
    {
        typeReference();
        press("clearTable");
        TableModel model = table().getModel();
        assertEquals(10, model.getRowCount());
        for(int i = 0; i < 10; i++)
        {
            for(int j = 0; j < 4; j++)
            {
                assertNull(model.getValueAt(i, j));
            }
        }
    }

    @Test
    public void aboutOpensAndCloses() throws Exception
    {
        JDialog about = pressForDialog("about");
        assertTrue(about instanceof About);
        assertTrue(about.isModal());
        boolean named = false;
        for(JLabel label : find(about, JLabel.class))
        {
            named |= "Process Scheduling Algorithms".equals(label.getText());
        }
        assertTrue(named);
        // The About dialog has only one button, Close, so the first JButton found is it.
        SwingUtilities.invokeAndWait(find(about, JButton.class).get(0)::doClick);
        assertFalse(about.isDisplayable());
    }

    private void assertRun(String button, String title, String avgWaiting, String avgTurnaround) throws Exception
    {
        typeReference();
        press(button);
        assertEquals(title, text("title"));
        assertEquals(avgWaiting, text("wtFinal"));
        assertEquals(avgTurnaround, text("ttFinal"));
        // The returned edges are ignored here. The call still checks that the chart paints and
        // clears its background.
        chartEdges();
    }

    private void typeReference() throws Exception
    {
        // The reference set behind every expected average above, as name, arrival, burst and
        // priority. Times are Doubles and priority is an Integer.
        Object[][] rows = { {"P1", 0.0, 8.0, 3}, {"P2", 1.0, 4.0, 4}, {"P3", 2.0, 9.0, 1}, {"P4", 3.0, 5.0, 2} };
        SwingUtilities.invokeAndWait(() ->
        {
            for(int i = 0; i < rows.length; i++)
            {
                for(int j = 0; j < 4; j++)
                {
                    table().getModel().setValueAt(rows[i][j], i, j);
                }
            }
        });
    }

    /** Paints the chart shown into an image and returns the x of each box edge. */
    private List<Integer> chartEdges()
    {
        JPanel gantt = (JPanel) field("gantt");
        PaintPanel chart = (PaintPanel) gantt.getComponent(0);
        BufferedImage image = new BufferedImage(600, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 60);
        g.setColor(Color.BLACK);
        // paintComponent is called directly on the image's Graphics, so the result does not depend
        // on the window being drawn on a display.
        chart.paintComponent(g);
        // the chart clears its background before drawing
        int background = chart.getBackground().getRGB();
        assertEquals(background, image.getRGB(0, 0));
        List<Integer> edges = new ArrayList<>();
        // Each non-background pixel in row 28 is a vertical box edge. Five adjacent boxes
        // therefore give six x values.
        for(int x = 0; x < chart.getWidth(); x++)
        {
            // below the names, above the bottom of the boxes
            if(image.getRGB(x, 28) != background)
            {
                edges.add(x);
            }
        }
        return edges;
    }

    private void press(String button) throws Exception
    {
        SwingUtilities.invokeAndWait(((JButton) field(button))::doClick);
    }

    /** Presses a button that opens a modal dialog, and returns the dialog once it shows. */
    private JDialog pressForDialog(String button) throws Exception
    {
        // invokeLater returns at once. The handler's modal setVisible blocks inside the event
        // thread until the dialog closes, so invokeAndWait would never return.
        SwingUtilities.invokeLater(((JButton) field(button))::doClick);
        while(true)
        {
            for(Window w : Window.getWindows())
            {
                // Takes the first showing JDialog. Only one dialog can be showing during a test,
                // since each is closed before the next press.
                if(w instanceof JDialog && w.isShowing())
                {
                    return (JDialog) w;
                }
            }
            Thread.sleep(50);
        }
    }

    private void closeDialog(JOptionPane pane) throws Exception
    {
        // Disposing the dialog's window ends the modal setVisible call inside the button handler.
        SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(pane)::dispose);
        // lets the handler that opened the dialog finish
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Searches depth first, returning matches in component-tree order. A matching container is
     * both added and searched.
     */
    private <T> List<T> find(Container parent, Class<T> type)
    {
        List<T> found = new ArrayList<>();
        for(Component c : parent.getComponents())
        {
            if(type.isInstance(c))
            {
                found.add(type.cast(c));
            }
            if(c instanceof Container)
            {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    private JTable table()
    {
        return (JTable) field("table");
    }

    private String text(String label)
    {
        return ((JLabel) field(label)).getText();
    }

    /**
     * Main's components are private fields. A missing name becomes an AssertionError, so the test
     * fails naming the field.
     */
    private Object field(String name)
    {
        try
        {
            Field f = Main.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(main);
        }
        catch(ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }
}
