package scheduling;

import java.util.ArrayList;

public class Scheduling {

    ArrayList<Process> process = new ArrayList<>(5);
    /**
     * Simulated clock, reset to 0 before each scheduler run.
     */
    double time;
    double avgWaitingTime;
    double avgTurnaroundTime;
    /**
     * These strings build a readable expression of each average, of the form "( (4 - 2) + (9 - 6)
     * ) / 2".
     */
    String waitingTime = "( ";
    String turnaroundTime = "( ";

    // sorts the process in increasing order of their arrival time
    Scheduling(ArrayList<Process> process) {
        // The list is kept by reference, not copied, so sorting here also reorders the caller's
        // list.
        this.process = process;
        sortProcesses();
    }

    // sorts the process in increasing order of their arrival time
    private void sortProcesses() {
        // Swaps in place on strictly greater arrival times. Every scheduler and the next-arrival
        // searches rely on this order.
        for (int i = 0; i < process.size() - 1; i++) {
            for (int j = i + 1; j < process.size(); j++) {
                if (process.get(i).arrivalTime > process.get(j).arrivalTime) {
                    Process p = process.get(j);
                    process.set(j, process.get(i));
                    process.set(i, p);
                }
            }
        }
    }

    // returns the avgWaitingTime of the whole process list
    private double getAvgWaitingTime() {
        double waitTime[] = new double[process.size()];
        double avgWaitTime;

        for (int i = 0; i < waitTime.length; i++) {
            waitTime[i] = 0;
        }
        for (int i = 0; i < process.size(); i++) {
            Process p = process.get(i);
            for (int j = 0; j < p.burstPos.size(); j++) {
                try {
                    // Waiting time is the gap from arrival to the first burst plus every gap
                    // between consecutive bursts. For the first burst (j = 0) the j - 1 lookup
                    // fails, and the catch branch measures from arrival instead. Example: arrival
                    // 2 with bursts 4-6 and 9-12 gives (4 - 2) + (9 - 6) = 5.
                    waitTime[i] += p.burstPos.get(j).start - p.burstPos.get(j - 1).end;
                    waitingTime += "+ (" + p.burstPos.get(j).start + " - " + p.burstPos.get(j - 1).end + ") ";
                } catch (IndexOutOfBoundsException e) {
                    waitTime[i] += p.burstPos.get(j).start - p.arrivalTime;
                    waitingTime += "+ (" + p.burstPos.get(j).start + " - " + p.arrivalTime + ") ";
                }
            }
        }

        avgWaitTime = 0;
        for (int i = 0; i < waitTime.length; i++) {
            avgWaitTime += waitTime[i];
        }
        avgWaitTime /= process.size();
        waitingTime += ") / " + process.size();
        int index = waitingTime.indexOf('+');
        // Drops the "+ " before the first term, so "( + (4 - 2) + ..." becomes "( (4 - 2) + ...".
        // With an empty process list there is no '+', indexOf returns -1 and substring throws.
        waitingTime = waitingTime.substring(0, index) + waitingTime.substring(index + 2);
        return avgWaitTime;
    }

    // returns the avgTurnaroundTime of the whole process list
    private double getAvgTurnaroundTime() {
        double avgTurnTime;

        avgTurnTime = 0;
        for (int i = 0; i < process.size(); i++) {
            Process p = process.get(i);
            // Turnaround is the end of the last burst minus arrival, so every process needs at
            // least one burst, stored in time order. Example: arrival 2 and a last burst ending at
            // 12 give 10.
            avgTurnTime += (p.burstPos.get(p.burstPos.size() - 1).end - p.arrivalTime);
            turnaroundTime += "+ (" + p.burstPos.get(p.burstPos.size() - 1).end + " - " + p.arrivalTime + ") ";
        }
        avgTurnTime /= process.size();
        turnaroundTime += ") / " + process.size();
        int index = turnaroundTime.indexOf('+');
        // Same trimming as the waiting-time string, and an empty list makes this throw too.
        turnaroundTime = turnaroundTime.substring(0, index) + turnaroundTime.substring(index + 2);
        return avgTurnTime;
    }

    // it resets all needed variables and all element of the process arraylist
    private void reset() {
        time = 0;
        avgTurnaroundTime = 0;
        avgWaitingTime = 0;
        waitingTime = "( ";
        turnaroundTime = "( ";

        // Only bursts are cleared. remainingTime is left as is, and the schedulers that read it
        // expect it to hold each process's unfinished time.
        for (Process p : process) {
            p.burstPos.clear();
        }
    }

    // when no arrived process is left to run, the CPU idles until the next arrival; returns the
    // index of the process that arrives then, or -1 when none is left to arrive
    private int idleUntilNextArrival() {
        for (int i = 0; i < process.size(); i++) {
            if (process.get(i).arrivalTime > time) {
                time = process.get(i).arrivalTime;
                return i;
            }
        }
        return -1;
    }

    // RUNS FIRST COME, FIRST SERVE SCHEDULING
    void fcfs() {
        reset();

        for (Process p : process) {
            // Processes run in arrival order, each starting where the previous one ended, or at
            // its arrival if the CPU was idle until then.
            time = Math.max(time, p.arrivalTime);
            p.addBurst(time, time + p.burstTime);
            time += p.burstTime;
        }
        avgWaitingTime = getAvgWaitingTime();
        avgTurnaroundTime = getAvgTurnaroundTime();
    }

    // RUNS SHORTEST JOB FIRST SCHEDULING
    void sjf() {
        reset();
        // noOfRunningProcesses is total number of process specified by the user
        int noOfRunningProcesses = process.size();
        int i;

        while (noOfRunningProcesses > 0) {
            ArrayList<Integer> pid = new ArrayList<>(5);
            // add all the arrived processs to a list
            for (i = 0; i < process.size(); i++) {
                // Only processes that have arrived and not yet run are candidates. The one with
                // the least remaining time runs in full before the next choice.
                if (process.get(i).arrivalTime <= time && process.get(i).remainingTime != 0) {
                    pid.add(i);
                }
            }
            // sorts the processs in terms of their increasing order of burst time
            if (pid.size() > 1) {
                for (i = 0; i < pid.size() - 1; i++) {
                    for (int j = i + 1; j < pid.size(); j++) {
                        if (process.get(pid.get(i)).remainingTime > process.get(pid.get(j)).remainingTime) {
                            int temp = pid.get(j);
                            pid.set(j, pid.get(i));
                            pid.set(i, temp);
                        }
                    }
                }
            }
            if (pid.isEmpty() && idleUntilNextArrival() >= 0) {
                continue;
            }
            // run that process in a non-primeritive fashion
            Process p = process.get(pid.get(0));
            // The whole burstTime runs at once, so arrivals during it are considered only after it
            // ends.
            p.addBurst(time, time + p.burstTime);
            time += p.burstTime;

            // reset the remainingTime of the running process to 0
            p.remainingTime = 0;
            // The loop ends once every process has run exactly once.
            noOfRunningProcesses -= 1;
        }

        avgWaitingTime = getAvgWaitingTime();
        avgTurnaroundTime = getAvgTurnaroundTime();
    }

    // RUNS SHORTEST REMAINING TIME NEXT SCHEDULING
    // it is the primeritive version of SJF
    void srtn() {
        reset();
        String currProcess = "";
        double startTime = time;
        int i;
        // queue is list of arrived but not executed ie waiting processes
        ArrayList<Integer> queue = new ArrayList<>(5);
        // noOfRunningProcesses is total number of process specified by the user
        int noOfRunningProcesses = process.size();

        while (noOfRunningProcesses > 0) {
            // add all the arrived process to the queue list
            for (i = 0; i < process.size(); i++) {
                // The queue persists across passes, so the contains check keeps each index in it
                // only once.
                if (process.get(i).arrivalTime <= time && !queue.contains(i) && process.get(i).remainingTime > 0) {
                    queue.add(i);
                }
            }
            // sorts the process in the queue list in terms of their remaining time
            for (i = 0; i < queue.size() - 1; i++) {
                for (int j = i + 1; j < queue.size(); j++) {
                    if (process.get(queue.get(i)).remainingTime > process
                            .get(queue.get(j)).remainingTime) {
                        int temp = queue.get(j);
                        queue.set(j, queue.get(i));
                        queue.set(i, temp);
                    }
                }
            }
            if (queue.isEmpty() && idleUntilNextArrival() >= 0) {
                continue;
            }

            Process p = process.get(queue.get(0));

            // if this processs was already getting executed then continue with its execution 
            // else pause the last running process
            if (!currProcess.equals("")) {
                if (p.name.equals(currProcess)) {
                    double arrivalTimeOfNextProcess = Double.MAX_VALUE;

                    // get the arrival time of next process 
                    for (Process pr : process) {
                        // The list is sorted by arrival, so the first process arriving after time
                        // is the earliest upcoming arrival. If none remains, the maximum double
                        // lets the current process run to completion.
                        if (pr.arrivalTime > time) {
                            arrivalTimeOfNextProcess = pr.arrivalTime;
                            break;
                        }
                    }
                    // run until the next arrival, or to completion if it finishes before that
                    if (time + p.remainingTime > arrivalTimeOfNextProcess) {
                        // Time only advances to the next arrival, where the queue is rebuilt and
                        // resorted. No burst is stored yet: one burst from startTime is recorded
                        // when the process finishes or is paused. Example: time 3, remaining 5 and
                        // next arrival 5 leave remaining 3 at time 5.
                        p.remainingTime -= (arrivalTimeOfNextProcess - time);
                        time = arrivalTimeOfNextProcess;
                    } else {
                        time += p.remainingTime;
                        p.addBurst(startTime, time);

                        // reset the remainingTime of the running process to 0
                        p.remainingTime = 0;
                        noOfRunningProcesses -= 1;
                        // p was taken from the front of the queue, so removing index 0 removes p.
                        queue.remove(0);
                    }
                } else {
                    // when the previously running process is paused
                    int previousProcIndex = 0;

                    for (i = 0; i < process.size(); i++) {
                        // Processes are matched by name, so names must be unique and non-empty.
                        // The empty string marks that nothing has started yet.
                        if (process.get(i).name.equals(currProcess)) {
                            previousProcIndex = i;
                            break;
                        }
                    }
                    // record the burst the paused process ran for, unless it has already finished
                    if (process.get(previousProcIndex).remainingTime != 0) {
                        process.get(previousProcIndex).addBurst(startTime, time);
                    }
                    // The newly chosen process does not run in this pass. Time is unchanged, so
                    // the next pass picks it again and runs it from startTime.
                    startTime = time;
                    currProcess = p.name;
                }
                // else for first time setup
            } else {
                currProcess = p.name;

                // run the process if it is only one to run  
                if (process.size() == 1) {
                    p.addBurst(time, time + p.remainingTime);
                    time += p.remainingTime;
                    p.remainingTime = 0;
                    noOfRunningProcesses -= 1;
                    break;
                } else {
                    // The first pass only selects a process, which starts running on the next
                    // pass.
                    startTime = time;
                }
            }
        }

        avgWaitingTime = getAvgWaitingTime();
        avgTurnaroundTime = getAvgTurnaroundTime();
    }

    // RUNS ROUND ROBIN SCHEDULING WITH EQUAL TIME QUATUM TO ALL PROCESS
    void rr(int timeQuantum) {
        // timeQuantum must be positive. With 0 no remaining time ever drops and the loop never
        // ends.
        reset();
        // processs are added into pid ArrayList when processs arrives
        ArrayList<Process> pid = new ArrayList<>(5);
        // process is added to pid list at index starting from 0 
        pid.add(process.get(0));
        // the CPU idles until the first process arrives
        time = Math.max(time, process.get(0).arrivalTime);
        int nextProcessToBeExecuted = 0;
        int i;
        // noOfRunningProcesses is total number of process specified by the user
        int noOfRunningProcesses = process.size();

        while (noOfRunningProcesses > 0) {
            if (pid.isEmpty()) {
                pid.add(process.get(idleUntilNextArrival()));
            }
            Process p = pid.get(nextProcessToBeExecuted);

            // if process not already executed then execute it
            if (p.remainingTime > 0) {
                // if remaining time of execution is more than 
                // the determined time quatum 
                if (p.remainingTime > timeQuantum) {
                    p.addBurst(time, time + timeQuantum);
                    time += timeQuantum;
                    p.remainingTime -= timeQuantum;
                } else {
                    p.addBurst(time, time + p.remainingTime);
                    time += p.remainingTime;

                    // reset the remainingTime of the running process to 0
                    p.remainingTime = 0;
                    noOfRunningProcesses -= 1;
                }
            }
            // while the process is being executed add arrived process in the pid list
            for (i = 0; i < process.size(); i++) {
                // New arrivals are appended to the end, so they run after the processes that
                // follow the current index.
                if (process.get(i).arrivalTime <= time && process.get(i).remainingTime != 0) {
                    if (pid.contains(process.get(i))) {
                        continue;
                    }
                    pid.add(process.get(i));
                }
            }
            // Here check the process is executed or not
            if (p.remainingTime != 0) {
                // move on to the next process in the list, wrapping around
                nextProcessToBeExecuted = (++nextProcessToBeExecuted) % pid.size();
            } else {
                // Removing shifts the following process into this index, so the index stays put.
                // It wraps to 0 only when the removed process was last.
                pid.remove(nextProcessToBeExecuted);
                if (nextProcessToBeExecuted == pid.size()) {
                    nextProcessToBeExecuted = 0;
                }
            }
        }

        avgWaitingTime = getAvgWaitingTime();
        avgTurnaroundTime = getAvgTurnaroundTime();
    }

    // RUNS PREEMPTIVE PRIORITY SCHEDULING
    void preemptivePriority() {
        reset();
        String currProcess = "";
        double startTime = time;
        int i;
        // queue is list of arrived but not executed ie waiting processes
        ArrayList<Integer> queue = new ArrayList<>(5);
        // noOfRunningProcesses is total number of process specified by the user
        int noOfRunningProcesses = process.size();

        while (noOfRunningProcesses > 0) {
            // add all the arrived process to the queue list
            for (i = 0; i < process.size(); i++) {
                if (process.get(i).arrivalTime <= time && !queue.contains(i) && process.get(i).remainingTime != 0) {
                    queue.add(i);
                }
            }
            // sorts the process in the queue list in terms of their increasing order of priority
            // ie for 2 processes the one with less priority value has higher priority
            // ie priority 1 > priority 2
            for (i = 0; i < queue.size() - 1; i++) {
                for (int j = i + 1; j < queue.size(); j++) {
                    if (process.get(queue.get(i)).priority > process
                            .get(queue.get(j)).priority) {
                        int temp = queue.get(j);
                        queue.set(j, queue.get(i));
                        queue.set(i, temp);
                    }
                }
            }
            if (queue.isEmpty() && idleUntilNextArrival() >= 0) {
                continue;
            }
            Process p = process.get(queue.get(0));

            // if this processs was already getting executed then continue with its execution 
            // else pause the last running process
            if (!currProcess.equals("")) {
                if (p.name.equals(currProcess)) {
                    double arrivalTimeOfNextProcess = Double.MAX_VALUE;

                    // get the arrival time of next process
                    for (Process pr : process) {
                        if (pr.arrivalTime > time) {
                            arrivalTimeOfNextProcess = pr.arrivalTime;
                            break;
                        }
                    }
                    // run until the next arrival, or to completion if it finishes before that
                    if (time + p.remainingTime > arrivalTimeOfNextProcess) {
                        // As in SRTN, the order is only rechecked at arrival times, since only a
                        // new arrival can change which process comes first.
                        p.remainingTime -= (arrivalTimeOfNextProcess - time);
                        time = arrivalTimeOfNextProcess;
                    } else {
                        time += p.remainingTime;
                        p.addBurst(startTime, time);

                        // reset the remainingTime of the running process to 0
                        p.remainingTime = 0;
                        noOfRunningProcesses -= 1;
                        queue.remove(0);
                    }
                } else {
                    // when the previously running process is paused
                    int previousProcIndex = 0;

                    for (i = 0; i < process.size(); i++) {
                        if (process.get(i).name.equals(currProcess)) {
                            previousProcIndex = i;
                            break;
                        }
                    }
                    // record the burst the paused process ran for, unless it has already finished
                    if (process.get(previousProcIndex).remainingTime != 0) {
                        process.get(previousProcIndex).addBurst(startTime, time);
                    }
                    startTime = time;
                    currProcess = p.name;
                }
                // else for first time setup
            } else {
                currProcess = p.name;

                // run the process if it is only one to run  
                if (process.size() == 1) {
                    p.addBurst(time, time + p.remainingTime);
                    time += p.remainingTime;
                    p.remainingTime = 0;
                    noOfRunningProcesses -= 1;
                    break;
                } else {
                    startTime = time;
                }
            }
        }

        avgWaitingTime = getAvgWaitingTime();
        avgTurnaroundTime = getAvgTurnaroundTime();
    }

    // RUNS NON-PREEMPTIVE PRIORITY SCHEDULING
    void nonpreemptivePriority() {
        reset();
        // noOfRunningProcesses is total number of process specified by the user
        int noOfRunningProcesses = process.size();
        int i;

        while (noOfRunningProcesses > 0) {
            ArrayList<Integer> pid = new ArrayList<>(5);
            // add all the arrived processs to a list
            for (i = 0; i < process.size(); i++) {
                if (process.get(i).arrivalTime <= time && process.get(i).remainingTime != 0) {
                    pid.add(i);
                }
            }
            // sorts the processs in terms of their increasing order of priority
            // ie for 2 processes the one with less priority value has higher priority
            // ie priority 1 > priority 2
            if (pid.size() > 1) {
                for (i = 0; i < pid.size() - 1; i++) {
                    for (int j = i + 1; j < pid.size(); j++) {
                        if (process.get(pid.get(i)).priority > process
                                .get(pid.get(j)).priority) {
                            int temp = pid.get(j);
                            pid.set(j, pid.get(i));
                            pid.set(i, temp);
                        }
                    }
                }
            }
            if (pid.isEmpty() && idleUntilNextArrival() >= 0) {
                continue;
            }
            // run that process in a non-primeritive fashion
            Process p = process.get(pid.get(0));
            p.addBurst(time, time + p.burstTime);

            time += p.burstTime;

            // reset the remainingTime of the running process to 0
            p.remainingTime = 0;
            noOfRunningProcesses -= 1;
        }

        avgWaitingTime = getAvgWaitingTime();
        avgTurnaroundTime = getAvgTurnaroundTime();
    }
}
