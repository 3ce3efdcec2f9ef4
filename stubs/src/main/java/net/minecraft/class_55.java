// Stand-in for Minecraft's LootPool; its builder class_56 is the pool itself.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_55
{
    public static class_56 method_347()
    {
        return new class_56();
    }

    public static class class_56
    {
        private class_44 rolls = class_44.method_32448(1);
        private final List<Predicate<class_47>> conditions = new ArrayList<>();
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_44 rolls)
        {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_356(Predicate<class_47> condition)
        {
            conditions.add(condition);
            return this;
        }

        public class_56 method_351(class_77 entry)
        {
            entries.add(entry);
            return this;
        }

        /**
         * The function is dropped; Minecraft applies it to each stack.
         */
        public class_56 method_353(class_125 function)
        {
            return this;
        }

        // each roll picks one entry of weight above 0, with chance weight / total weight
        void addStacks(class_47 context, List<class_1799> stacks)
        {
            int total = entries.stream().mapToInt(entry -> Math.max(entry.weight, 0)).sum();
            if (total == 0 || !conditions.stream().allMatch(condition -> condition.test(context))) {
                return;
            }
            // Rolls truncate here, so 1.5 gives one roll; Minecraft rounds, giving two.
            for (int roll = 0; roll < (int) rolls.value; roll++) {
                int pick = context.random.method_43048(total);
                for (class_77 entry : entries) {
                    pick -= Math.max(entry.weight, 0);
                    if (pick < 0) {
                        stacks.add(new class_1799(entry.item));
                        break;
                    }
                }
            }
        }
    }
}
