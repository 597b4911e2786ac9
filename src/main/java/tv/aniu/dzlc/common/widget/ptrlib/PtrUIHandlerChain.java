/*
 * Passes pull-to-refresh UI callbacks on to several PtrUIHandler objects, kept in a singly linked
 * list with one handler per node. An empty chain is a single node with a null handler, as create()
 * builds it. addHandler() fills that head node first and then appends at the tail. removeHandler()
 * unlinks nodes and returns a head that the caller must keep. Each callback walks from this node
 * along next and calls every non-null handler in insertion order.
 */
package tv.aniu.dzlc.common.widget.ptrlib;

import tv.aniu.dzlc.common.widget.ptrlib.indicator.PtrIndicator;

class PtrUIHandlerChain implements PtrUIHandler {

    private PtrUIHandlerChain next;
    private PtrUIHandler handler;

    private PtrUIHandlerChain() {
    }

    /**
     * A null chain or a null handler is ignored. Handlers are compared by reference, so if the
     * same object is already in the chain the walk stops without adding it. Otherwise a new node
     * is linked after the last one.
     */
    public static void addHandler(PtrUIHandlerChain chain, PtrUIHandler handler) {
        if (handler == null) {
            return;
        }
        if (chain == null) {
            return;
        }
        if (chain.handler == null) {
            chain.handler = handler;
            return;
        }
        PtrUIHandlerChain current = chain;
        while (!current.containsHandler(handler)) {
            PtrUIHandlerChain next = current.next;
            if (next == null) {
                next = new PtrUIHandlerChain();
                next.handler = handler;
                current.next = next;
                return;
            }
            current = next;
        }
    }

    private boolean containsHandler(PtrUIHandler handler) {
        return this.handler != null && this.handler == handler;
    }

    public static PtrUIHandlerChain create() {
        return new PtrUIHandlerChain();
    }

    private PtrUIHandler getHandler() {
        return handler;
    }

    public boolean hasHandler() {
        return handler != null;
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        PtrUIHandlerChain current = this;
        do {
            PtrUIHandler handler = current.getHandler();
            if (handler != null) {
                handler.onUIPositionChange(frame, isUnderTouch, status, ptrIndicator);
            }

            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        PtrUIHandlerChain current = this;
        do {
            PtrUIHandler handler = current.getHandler();
            if (handler != null) {
                handler.onUIRefreshBegin(frame);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        PtrUIHandlerChain current = this;
        do {
            PtrUIHandler handler = current.getHandler();
            if (handler != null) {
                handler.onUIRefreshComplete(frame);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // The head's handler is null only in an empty chain, so returning here skips a walk that
        // would call nothing.
        if (!hasHandler()) return;
        PtrUIHandlerChain current = this;
        do {
            PtrUIHandler handler = current.getHandler();
            if (handler != null) {
                handler.onUIRefreshPrepare(frame);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        PtrUIHandlerChain current = this;
        do {
            PtrUIHandler handler = current.getHandler();
            if (handler != null) {
                handler.onUIReset(frame);
            }
            current = current.next;
        } while (current != null);
    }

    /**
     * Removes every node holding this handler and returns the new head. For the chain A->B,
     * removing A makes B the root, clears A.next and returns B. Removing B sets A.next to null and
     * returns A. If all nodes are removed, a fresh empty node is returned instead of null.
     */
    public static PtrUIHandlerChain removeHandler(PtrUIHandlerChain chain, PtrUIHandler handler) {
        if (chain == null || handler == null || chain.handler == null) {
            return chain;
        }
        PtrUIHandlerChain current = chain;
        PtrUIHandlerChain pre = null;
        PtrUIHandlerChain root = chain;
        do {
            if (current.containsHandler(handler)) {
                if (pre == null) {
                    root = current.next;
                    current.next = null;
                    current = root;
                } else {
                    pre.next = current.next;
                    current.next = null;
                    current = pre.next;
                }
                // In a do-while, continue jumps straight to the condition, so the node after the
                // removed one is checked without moving pre.
                continue;
            }
            pre = current;
            current = current.next;
        } while (current != null);

        if (root == null) {
            root = new PtrUIHandlerChain();
        }

        return root;
    }
}
