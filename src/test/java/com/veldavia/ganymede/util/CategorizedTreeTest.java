/*
 * Checks CategorizedTree against a small category chain, thing, then food, then fruit, then
 * citrus. Items must come back only under their own category, removal must take out a single item,
 * and children must be listed. Nodes reached from the root must follow that ancestry and expose
 * read-only value sets.
 */
package com.veldavia.ganymede.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class CategorizedTreeTest {

    /**
     * As a record, Cat is equal to any other Cat built from an equal name and parent.
     */
    record Cat(String name, Cat parent) implements Category<Cat> {
        public Cat getParent() {
            return parent;
        }

        public String getName() {
            return name;
        }
    }

    record Item(String name, Cat category) implements Categorized<Cat> {
        public Cat getCategory() {
            return category;
        }
    }

    // THING sits above the tree's root FOOD; TOOL is a sibling of FOOD, outside its ancestry
    static final Cat THING = new Cat("thing", null);
    static final Cat FOOD = new Cat("food", THING);
    static final Cat FRUIT = new Cat("fruit", FOOD);
    static final Cat CITRUS = new Cat("citrus", FRUIT);
    static final Cat VEGETABLE = new Cat("vegetable", FOOD);
    static final Cat TOOL = new Cat("tool", THING);

    /**
     * JUnit Jupiter creates a new test instance for each test method by default, so every test
     * starts from an empty tree.
     */
    final CategorizedTree<Item, Cat> tree = new CategorizedTree<>(FOOD);
    final Item bread = new Item("bread", FOOD);
    final Item apple = new Item("apple", FRUIT);
    final Item pear = new Item("pear", FRUIT);
    final Item lemon = new Item("lemon", CITRUS);
    final Item carrot = new Item("carrot", VEGETABLE);
    final Item hammer = new Item("hammer", TOOL);

    void addAll() {
        // hammer is filed under TOOL, which is outside FOOD's ancestry. The asserts expect it to
        // be dropped.
        for (Item item : List.of(bread, apple, pear, lemon, carrot, hammer)) {
            tree.add(item);
        }
    }

    @Test
    void itemsComeBackUnderTheirOwnCategoryOnly() {
        addAll();

        // bread is filed directly under the root. The lookup excludes apple and lemon, which sit
        // in descendant categories.
        assertEquals(Set.of(bread), tree.getItems(FOOD));
        assertEquals(Set.of(apple, pear), tree.getItems(FRUIT));
        assertEquals(Set.of(lemon), tree.getItems(CITRUS));
        assertTrue(tree.getItems(TOOL).isEmpty());
    }

    @Test
    void removeTakesOnlyThatItem() {
        addAll();

        tree.remove(apple);

        assertEquals(Set.of(pear), tree.getItems(FRUIT));
    }

    @Test
    void getChildrenListsChildCategories() {
        addAll();

        assertEquals(Set.of(FRUIT, VEGETABLE), tree.getChildren(FOOD));
        // A category outside the tree yields an empty set rather than an exception.
        assertTrue(tree.getChildren(TOOL).isEmpty());
    }

    @Test
    void nodesFollowTheAncestryFromTheRoot() {
        CategorizedTree.Node<Item, Cat> root = tree.getRoot();
        // The citrus value set is taken before any item is added. The test expects it to show
        // lemon afterwards, so it acts as a live view.
        Set<Item> citrus = root.getChild(FRUIT).getChild(CITRUS).getValues();
        addAll();

        assertSame(FOOD, root.getCategory());
        assertEquals(Set.of(bread), root.getValues());
        // Children are expected in the order FRUIT, then VEGETABLE.
        assertEquals(List.of(FRUIT, VEGETABLE),
                root.getChildren().stream().map(CategorizedTree.Node::getCategory).collect(Collectors.toList()));
        assertEquals(Set.of(lemon), citrus);
        // The returned value set is expected to reject changes.
        assertThrows(UnsupportedOperationException.class, () -> citrus.add(apple));
    }
}
