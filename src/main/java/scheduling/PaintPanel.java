/*
 * Draws the Gantt chart for one finished Scheduling run. paintComponent walks time from 0 up to
 * algo.time, drawing each burst that starts exactly at the current time and then jumping to that
 * burst's end. When no burst starts at the current time, the gap is left blank and time jumps to
 * the earliest later start. The panel keeps no state of its own beyond the Scheduling reference,
 * so each repaint redraws the whole chart from algo.
 */
package scheduling;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class PaintPanel extends JPanel
{
    Scheduling algo;
    /**
     * Pixels per time unit, so a burst from 2 to 5 is drawn 30 pixels wide.
     */
    final int TIME_UNIT = 10;
    final boolean DISPLAY_GANTT_TIME_IN_INTEGER = true;

    PaintPanel(Scheduling algo)
    {
        this.algo = algo;
        // Matches the preferred size of the chart panel in Main.
        setPreferredSize(new Dimension(580, 60));
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        double time = 0;
        // Time advances by jumping to the end of a burst that starts exactly at the current time.
        // Where none does, the CPU was idle, and time jumps to the next start.
        while(time < algo.time)
        {
            // The time at the start of this pass; if it is unchanged at the end, no burst started
            // here.
            double passTime = time;
            // Starting at algo.time means the loop ends when no later burst exists.
            double nextStart = algo.time;
            for(int i = 0; i < algo.process.size(); i++)
            {
                Process p = algo.process.get(i);

                for(int j = 0; j < p.burstPos.size(); j++)
                {
                    // Matching uses exact double equality, so a burst is drawn only if its start
                    // equals the current time exactly.
                    if(p.burstPos.get(j).start == time)
                    {
                        // The cast applies to time alone, so a time of 2.5 is drawn at 2 * 10 + 10
                        // = 30 pixels, with a 10-pixel left margin.
                        int x = (int) time * TIME_UNIT + 10;
                        int y = 5;
                        int width = (int) (p.burstPos.get(j).end - p.burstPos.get(j).start) * TIME_UNIT;
                        int height = 25;

                        g.drawRect(x, y, width, height);
                        // Centers the name by assuming about 6 pixels per character: "P1" in a
                        // 30-pixel box at x = 10 starts at 10 + 15 - 6 = 19.
                        int middlePos = x + width / 2 - (p.name.length() * 6)/2;

                        g.drawString(p.name, middlePos, y + 17);
                        if(DISPLAY_GANTT_TIME_IN_INTEGER)
                        {
                            g.drawString(Integer.toString((int)time), x, y + height + 15);
                            g.drawString(Integer.toString((int)p.burstPos.get(j).end), x + width, y + height + 15);
                        }
                        else
                        {
                            g.drawString(Double.toString(time), x, y + height + 15);
                            g.drawString(Double.toString(p.burstPos.get(j).end), x + width, y + height + 15);
                        }

                        // Processes later in the outer loop are then compared against this new
                        // time, so one pass can draw several bursts that follow one another.
                        time = p.burstPos.get(j).end;   // set new time

                        // Leaves only this process's burst list; the outer loop continues with the
                        // next process.
                        break;
                    }
                    // Only starts after this pass's time count as the next start, taking the
                    // earliest one.
                    if(p.burstPos.get(j).start > passTime)
                    {
                        nextStart = Math.min(nextStart, p.burstPos.get(j).start);
                    }
                }
            }
            // Bursts A from 0 to 3 and B from 5 to 8: pass one draws A, moving time to 3. Pass two
            // finds nothing at 3, so time jumps to 5. Pass three draws B, and time reaches 8,
            // which ends the loop.
            if(time == passTime)
            {
                time = nextStart;
            }
        }
    }
}
