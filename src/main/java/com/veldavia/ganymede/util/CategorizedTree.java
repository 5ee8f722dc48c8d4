/*
 * Files items in nodes that mirror the category hierarchy beneath a fixed root category. Every
 * public operation maps a category to its ancestry with decompose; nodeFor then descends from the
 * root along that list, creating any missing nodes, and the item is stored in or read from the
 * last node reached.
 */
package com.veldavia.ganymede.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class CategorizedTree<T extends Categorized<C>, C extends Category<C>> {

    /**
     * Children are keyed by category, so lookups depend on C's equals and hashCode, and the
     * LinkedHashMap keeps children in first-access order.
     */
    public final static class Node<T extends Categorized<C>, C extends Category> {
        private final C category;
        private final Map<C, Node<T, C>> children = new LinkedHashMap<>();
        private final Set<T> values = new LinkedHashSet<>();
        /**
         * Live read-only view returned by getValues, so callers see later additions and removals
         * but cannot modify the set.
         */
        private final Set<T> valuesView = Collections.unmodifiableSet(values);

        public C getCategory() {
            return category;
        }

        // Creates the child node on first access
        public Node<T, C> getChild(C category) {
            // nodeFor calls this at every step of a lookup, so even getItems and remove leave
            // empty nodes behind.
            if ( ! children.containsKey(category)) {
                children.put(category, new Node<>(category));
            }

            return children.get(category);
        }

        public Collection<Node<T, C>> getChildren() {
            return Collections.unmodifiableCollection(children.values());
        }

        public Set<T> getValues() {
            return valuesView;
        }

        private Node(C category) {
            this.category = category;
        }

        private void addChild(Node<T, C> node) {
            children.put(node.getCategory(), node);
        }

        private void addValue(T value) {
            values.add(value);
        }

        private void removeValue(T value) {
            values.remove(value);
        }
    }

    // Lists the category's ancestry, from the topmost ancestor down to the category itself
    private static <U extends Category<U>> List<U> decompose(U finalCategory) {

        List<U> list = new ArrayList<>();
        U cat = finalCategory;

        do {
            // Inserting at the front reverses the parent walk, e.g. C with parent B, whose parent
            // A has no parent, yields [A, B, C].
            list.add(0, cat);
            cat = cat.getParent();
        } while (cat != null);

        return list;
    }

    private final Node<T, C> root;

    public final Node<T, C> getRoot() { return root; }

    public CategorizedTree(C root) { this.root = new Node<>(root); }

    public void add(T item) {
        Node<T, C> node = nodeFor(item.getCategory());

        if (node != null) {
            node.addValue(item);
        }
    }

    /**
     * The node is found from the item's current category, so that category must match the one used
     * when the item was added; removing an absent item changes no values.
     */
    public void remove(T item) {
        Node<T, C> node = nodeFor(item.getCategory());

        if (node != null) {
            node.removeValue(item);
        }
    }


    public Set<T> getItems(C category) {
        Node<T, C> node = nodeFor(category);

        if (node != null) {
            return node.getValues();
        }

        return Collections.unmodifiableSet(new HashSet<T>());
    }

    public Set<C> getChildren(C category) {
        Node<T, C> node = nodeFor(category);

        if (node != null) {
            return node.getChildren().stream().map(Node::getCategory).distinct().collect(Collectors.toSet());
        }

        return Collections.unmodifiableSet(new HashSet<C>());
    }


    // Walks down from the root, creating missing nodes; null if the category is not under the root
    private Node<T, C> nodeFor(C category) {
        List<C> categories = decompose(category);
        // The root is matched with equals, so for root R and ancestry [X, R, A, B] the loop
        // descends R, A, B; a category equal to the root yields the root itself.
        int index = categories.indexOf(this.root.getCategory());

        if (index != -1) {
            Node<T, C> node = this.root;
            for (int i = index + 1; i < categories.size(); i++) {
                node = node.getChild(categories.get(i));
            }

            return node;
        }

        return null;
    }

}
