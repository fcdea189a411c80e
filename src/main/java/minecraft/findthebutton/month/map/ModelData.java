/*
 * Root Gson model of the app's data: a config object plus a list of ModelDatum entries.
 * App.writeData stores the whole object as JSON, and App.readData reads it back. getDefaultData
 * builds a fixed list of entries that can be attached with setData, which returns the object for
 * chaining.
 */
package minecraft.findthebutton.month.map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModelData {

    /**
     * Parent of every SDK key that App reads; when it is null, initAds and initMetrica throw
     * internally and skip their setup.
     */
    @SerializedName("config")
    @Expose
    private ModelConfig config;
    @SerializedName("data")
    @Expose
    private List<ModelDatum> data = null;

    public ModelConfig getConfig() {
        return config;
    }

    public void setConfig(ModelConfig config) {
        this.config = config;
    }

    public List<ModelDatum> getData() {
        return data;
    }

    /**
     * Returns this, so for example new ModelData().setData(ModelData.getDefaultData()) builds a
     * model with the default entries and no config.
     */
    public ModelData setData(List<ModelDatum> data) {
        this.data = data;
        return this;
    }

    // Built-in list of maps and mods
    public static List<ModelDatum> getDefaultData() {
        // A new mutable list is built on every call, so a caller can change it without affecting
        // later calls.
        List<ModelDatum> data = new ArrayList<>();

        // Only title and description are set on each entry; any other ModelDatum fields keep their
        // default values.
        ModelDatum modelDatum1 = new ModelDatum();
        modelDatum1.setTitle("The New King Of The Laddder Map For Minecraft PE 0.13.0");
        modelDatum1.setDescription("The New King Of The Laddder Map is a great map, where you can invite additional 4 other players to join fight, compete." + "The ultimate objective of this map is to reach the top of a tower. 5 players (including you) will together comes at a time and a place, after a whistle of the game, the war will take place. Use all your ability to reach orgasm that tower as quickly as possible, by any means, including cheating. Bad play is also a way of creating laughter in the competition if you are not too serious about winning. Have fun ! Screenshots:\u00a0 The-New-King-Of-The-LaddderThe-New-King-Of-The-LaddderAuthor:\u00a0MapMakerA Download:");


        // List order follows the add calls: this entry is at index 0, and the last one added is at
        // index 10.
        data.add(modelDatum1);


        ModelDatum modelDatum2 = new ModelDatum();
        modelDatum2.setTitle("Explosive Parkour [Parkour] Map For Minecraft PE 0.12.1");
        modelDatum2.setDescription("Explosive Parkour [Parkour] Map is a special map, some say it is an unusual map, like a crazy map.Why do I say so because instead of jumping from one block to another matter in this map you will explode mobs vines that will make you get shot in the air and hopefully land on the platform if your intended target right. It\u2019s definitely a difficult map that requires some time to get familiar before grasping the idea of how to put the vines so they send you where you want them. Rules Never break/place blocks Water can only be placed at checkpoints Always have difficulty set on hard Don\u2019t use any mods which might interfere with the map to your advantage/disadvantage At spawn you will have able to collect steaks, bread and eggs from chest Spawner vines. Set on bread and eat a piece of meat after each jump. Use egg Spawner to put the vines, where you want it to explode. Screenshots:\u00a0 Explosive-ParkourExplosive-Parkour Author:\u00a0MapMakerB Download:");


        data.add(modelDatum2);


        ModelDatum modelDatum3 = new ModelDatum();
        modelDatum3.setTitle("Mayas_SkyWars Map For Minecraft PE 0.13.0");
        modelDatum3.setDescription("Continues to be a very interesting, SkyWars map and attractions \u2026 Perhaps you know your duty. We would like to provide some additional information such as the following: this map can play with up to 16 players, and each player will be given a small island h\u1ecfn. Thank you for your interest to our website in the last time, please continue to follow and support us to get the most amazing moments in MCPE World Maps. Screenshots:\u00a0 Mayas_SkyWarsMayas_SkyWarsAuthor:\u00a0MapMakerC Download:");


        data.add(modelDatum3);


        ModelDatum modelDatum4 = new ModelDatum();
        modelDatum4.setTitle("Gold Portal Mod for Minecraft PE");
        modelDatum4.setDescription("Gold Portal Mod is so amazing.You will surprise when to playing it.It was created by ModMakerD.It is about portal in Minecraft PE.This mod adds a new portal to the game which is Gold Portal.It has some different characteristics compare to a normal portal.Once you\u2019ve finished creating the portal stand near it and click on one of the blocks below, looking down, T = block you can tap for you to get moving.It\u2019s a chance that you were born under the ground if it happens simply dig yourself out of it and let the free world. Gold PortalAuthor:ModMakerD Download");

        data.add(modelDatum4);

        ModelDatum modelDatum5 = new ModelDatum();
        modelDatum5.setTitle("THE MAP WITH THE SHIP");
        // The &#039; sequences are HTML entities, not Java escapes, so they stay in the string as
        // literal text unless the text is rendered as HTML.
        modelDatum5.setDescription("Hi,I don&#039;t want to see a real ship? Then look at the pictures!!!And this is the size of the ship Not impressed?then let&#039;s go down to the deck this Krasavino what to say about the deck , let&#039;s go inside!!!Now you will think ,here, III ,there&#039;s nothing in it((( Do not worry \u2014 here only a part of this ship)) Forward sailor,study ;)))");

        data.add(modelDatum5);


        ModelDatum modelDatum6 = new ModelDatum();
        modelDatum6.setTitle("More Blocks Mod for Minecraft PE 0.14.0");
        modelDatum6.setDescription("More Blocks Mod is a great mod which is created by ModMakerE.It is about blocks in Minecraft PE.In this new mod, you will have many new blocks.They are complex structures.To own them, you need to craft them by using Too Many Items Mod or get in your creative inventory.You can use it to decorate your home.Or mark their territory by name.There are many creations with this blocks. More BlocksMore BlocksMore BlocksMore BlocksAuthor:ModMakerE Download");


        data.add(modelDatum6);


        ModelDatum modelDatum7 = new ModelDatum();
        modelDatum7.setTitle("Map Castello Romanorum");
        modelDatum7.setDescription("A large map with a very beautiful castle. The map is a huge castle that looks very nice.It is very similar to real ancient Roman buildings. The castle is rather interesting, because it has a variety of fountains, small parks and much more. It is built in the shape of a circle. The old castle looks very beautiful and unusual. If you want to look at the Roman castles, and I recommend you download this map!");


        data.add(modelDatum7);


        ModelDatum modelDatum8 = new ModelDatum();
        modelDatum8.setTitle("Camera Mod for Minecraft PE 0.10.5");
        // &amp; is also an HTML entity and is kept literally, like the others in these
        // descriptions.
        modelDatum8.setDescription("Camera Mod is a creative mod which was created by ModMakerF.With this mod, you can save all your memories or your memorabilia in Minecraft PE.Surely you can capture a screenshot by pressing on your device or use BlockLauncher screenshot tool.But if you want a quick and integrated on your Minecraft world, you should download this mod.This mod adds a camera item which \u00a0you can tap on the ground to capture an image.All pictures are saved to /storage/emulated/0/Pictures/BlockLauncher/.Let use it for save all your memorable moments in Minecraft PE. CameraCameraItem IDs &amp; Crafting Recipes Camera (500) \u2013 1 glass + 8 wooden planks Author:ModMakerF Download\u00a0");


        data.add(modelDatum8);


        ModelDatum modelDatum9 = new ModelDatum();
        modelDatum9.setTitle("Bunny Run Map For Minecraft PE 0.13.0");
        modelDatum9.setDescription("Thank you for your attention to my website in last time, please continue follow and favor to have most wonderful moments. On this day they come bearing a map of a minigame called bunny run must be used texture. Screenshots:\u00a0 Bunny runAuthor:\u00a0MapMakerG Download:");


        data.add(modelDatum9);


        ModelDatum modelDatum10 = new ModelDatum();
        modelDatum10.setTitle("Volcanic Desert KitPvP");
        modelDatum10.setDescription("I present to you a map for combat, which is suitable for a large group of players. There are 10 different sets for each class of players. If you want to improve your combat skills and to have fun with friends, then this card is for you!How to play? Start by selecting one of 10 different classes. You can change your class only once per round. Each class have a unique set of weapons and armor. Make sure that all the players scattered throughout the arena. Then start the countdown to the start of the game. The aim is to eliminate all players/teams.The team that is last is the winner. You can replay the game as much as you want. If you run out, you can download a template of the world for reuse of the card.There are several hidden passages throughout the map. For example, here&#039;s one. Jump into the lava and you ubedishsya himself! Rules: You should not mix the sets. Do not pick up things of dead players. To camp is prohibited.");


        data.add(modelDatum10);


        ModelDatum modelDatum11 = new ModelDatum();
        modelDatum11.setTitle("Redstone Mod");
        modelDatum11.setDescription("IMPORTANT:\u00a0 \u2013 it\u2019s working for the current version of Minecraft PE and is much better!A Redstone mod for Android by ModMakerH. The mod adds the following new items: Levers, Redstone Dust, Redstone Torches, Redstone Lamps. To give an item you can use the command\u00a0/give\u00a0and then the ID of which item you want to give. A full list of ID\u2019s can be found below. Lever (ID: 69) Redstone (ID: 55) Redstone Torch (ID: 76) Redstone Lamp (ID: 123) Example:\u00a0/give 69 Installation Guide: Start off by downloading \u00a0(version 1.6.5 or higher). Launch the BlockLauncher app and in the top center press the wrench. Press Manage ModPE Scripts &gt; Import Press Web Address and type in\u00a0https://raw2.github.com/ModMakerH/beta/master/b2.js All done! Go in-game in Minecraft and try out the command. IMPORTANT: We highly recommend to download theinstead! It\u2019s\u00a0much more advanced and updated!");


        data.add(modelDatum11);


        // Eleven entries in total; the list goes to the caller, and no reference to it is kept
        // here.
        return data;
    }

}
