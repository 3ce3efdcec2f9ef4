// Stand-in for Minecraft's MutableText: a key or a literal, its appended texts and its formatting.
// A key is looked up in assets/<namespace>/lang/en_us.json on the class path; the key shows where none is found.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561
{
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String content;
    private final boolean translatable;
    private final List<class_2561> siblings = new ArrayList<>();
    public class_124 formatting;

    class_5250(String content, boolean translatable)
    {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_10852(class_2561 text)
    {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting)
    {
        // Keeps only the last formatting; Minecraft merges each into the style.
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString()
    {
        StringBuilder text = new StringBuilder(translatable ? translate(content) : content);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    private static String translate(String key)
    {
        String[] parts = key.split("\\.");
        // Picks the file by the key's second part, so item.foo.bar reads foo's file; Minecraft's
        // language holds every namespace's keys together.
        return LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", class_5250::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace)
    {
        InputStream in = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return Map.of();
        }
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
    }
}
