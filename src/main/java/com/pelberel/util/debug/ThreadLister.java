/*
 * Writes the program's thread tree to a PrintWriter. listAllThreads climbs from the current
 * thread's group to the root group, then listGroup prints a group, its own threads and, by
 * recursion, its direct subgroups, adding four spaces of indent per level.
 */
package com.pelberel.util.debug;

import java.io.PrintWriter;

/**
 * Lists every thread of the program, group by group, for the crash log.
 */
public final class ThreadLister {
    private static ThreadLister _instance = null;

    private ThreadLister() {
    }

    /**
     * Synchronized so two first callers cannot create two instances.
     */
    public static synchronized ThreadLister getInstance() {
        if (_instance == null)
            _instance = new ThreadLister();
        return _instance;
    }

    /**
     * Writes the root thread group and all its groups and threads, indented by depth.
     */
    public void listAllThreads(PrintWriter out) {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null)
            root = root.getParent();
        listGroup(out, root, "");
        out.flush();
    }

    private void listGroup(PrintWriter out, ThreadGroup group, String indent) {
        out.println(indent + "Thread Group: " + group.getName() + "  Max Priority: " + group.getMaxPriority()
                    + (group.isDaemon() ? " Daemon" : ""));
        // One slot over activeCount, which is only an estimate; enumerate fills no more than the
        // array and returns how many it wrote, so the loops run to n and m, not to the length.
        Thread[] threads = new Thread[group.activeCount() + 1];
        // False keeps to direct members; deeper ones are printed by the recursion, so none appears
        // twice.
        int n = group.enumerate(threads, false);
        for (int i = 0; i < n; i++)
            out.println(indent + "    Thread: " + threads[i].getName() + "  Priority: " + threads[i].getPriority()
                        + (threads[i].isDaemon() ? " Daemon" : "") + (threads[i].isAlive() ? "" : " Not Alive"));
        ThreadGroup[] groups = new ThreadGroup[group.activeGroupCount() + 1];
        int m = group.enumerate(groups, false);
        for (int i = 0; i < m; i++)
            listGroup(out, groups[i], indent + "    ");
    }
}
