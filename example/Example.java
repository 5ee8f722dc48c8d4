/*
 * Builds a category tree rooted at FOOD, files items under their kinds, prints lookups before and
 * after removing one item, and then shows a property listener reacting to a new value. Lookups
 * return only the items filed under exactly that kind, so fruit lists apple and pear but not
 * lemon.
 */
import com.veldavia.ganymede.property.Property;
import com.veldavia.ganymede.util.Categorized;
import com.veldavia.ganymede.util.CategorizedTree;
import com.veldavia.ganymede.util.Category;

/**
 * Files food items in a category tree, then watches a property change.
 */
public class Example {

    /**
     * Parent links form the hierarchy. FOOD and TOOL have no parent, so TOOL lies outside the tree
     * rooted at FOOD.
     */
    enum Kind implements Category<Kind> {
        FOOD(null), FRUIT(FOOD), CITRUS(FRUIT), VEGETABLE(FOOD), TOOL(null);

        private final Kind parent;

        Kind(Kind parent) {
            this.parent = parent;
        }

        public Kind getParent() {
            return parent;
        }

        public String getName() {
            // For example, CITRUS gives "citrus".
            return name().toLowerCase();
        }
    }

    record Item(String name, Kind category) implements Categorized<Kind> {
        public Kind getCategory() {
            return category;
        }

        /**
         * Printed sets show plain names, such as "[apple, pear]".
         */
        public String toString() {
            return name;
        }
    }

    public static void main(String[] args) {
        CategorizedTree<Item, Kind> tree = new CategorizedTree<>(Kind.FOOD);
        Item apple = new Item("apple", Kind.FRUIT);
        tree.add(apple);
        tree.add(new Item("pear", Kind.FRUIT));
        tree.add(new Item("lemon", Kind.CITRUS));
        tree.add(new Item("carrot", Kind.VEGETABLE));
        tree.add(new Item("hammer", Kind.TOOL)); // not below FOOD: ignored

        System.out.println("fruit: " + tree.getItems(Kind.FRUIT));
        System.out.println("citrus: " + tree.getItems(Kind.CITRUS));
        System.out.println("tool: " + tree.getItems(Kind.TOOL));
        // Only the direct children FRUIT and VEGETABLE are expected here. CITRUS is a grandchild
        // of FOOD.
        System.out.println("children of food: " + tree.getChildren(Kind.FOOD));

        tree.remove(apple);
        System.out.println("fruit after removing apple: " + tree.getItems(Kind.FRUIT));

        Property<String> colour = new Property<>("green");
        // Property calls the listener only when the new value differs from the old one by
        // Objects.equals.
        colour.addListener((property, oldValue, newValue) ->
                System.out.println("colour changed from " + oldValue + " to " + newValue));
        // "green" differs from "red", so the listener prints exactly one line.
        colour.setValue("red");
    }
}
