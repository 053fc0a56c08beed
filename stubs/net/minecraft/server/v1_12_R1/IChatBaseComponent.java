// Stand-in for Minecraft 1.12's IChatBaseComponent.
package net.minecraft.server.v1_12_R1;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public interface IChatBaseComponent {

    String getText();

    class ChatSerializer {

        public static IChatBaseComponent a(String json) {
            // Keeps just the text key; Minecraft parses every component field.
            String text = (String) ((Map<?, ?>) new Yaml().load(json)).get("text");
            return () -> text;
        }
    }
}
