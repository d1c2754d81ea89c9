/*
 * Holds one process's table values, its remaining time (initialized to the burst time) and a list
 * of start and end intervals appended through addBurst, which PaintPanel reads to draw the chart.
 */
package scheduling;

import java.util.ArrayList;

public class Process
{
    String name;
    double arrivalTime;
    double burstTime;
    int priority;
    double remainingTime;

    /**
     * Intervals keep the order in which addBurst was called.
     */
    ArrayList<BurstPosition> burstPos = new ArrayList<BurstPosition>();

    Process(String name, double arrivalTime, double burstTime, int priority)
    {
        this.name = name;
        this.arrivalTime = arrivalTime;
        this.burstTime = burstTime;
        this.priority = priority;
        remainingTime = burstTime;
    }

    void addBurst(double start, double end)
    {
        burstPos.add(new BurstPosition(start, end));
    }

    class BurstPosition
    {
        double start, end;

        BurstPosition(double start, double end)
        {
            this.start = start;
            this.end = end;
        }
    }
}
