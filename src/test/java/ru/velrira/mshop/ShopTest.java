/*
 * Runs the compiled plug-in end to end inside the stubs server and checks what it prints. Before
 * each test, standard output goes to a buffer and the plug-in is enabled with a fresh temporary
 * data folder. run then feeds console lines such as join, as, click and inv, clearing the buffer
 * first so it returns only the output of those lines. write overwrites files in the data folder,
 * and a restart or a reload then reads them.
 */
package ru.velrira.mshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import ru.velrira.mgui.internal.GuiManager;
import ru.velrira.mshop.gui.ShopMenu;
import stubs.Server;

class ShopTest {

    /**
     * JUnit gives each test a new empty folder, so saved files never carry over between tests.
     */
    @TempDir
    File dir;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream console = System.out;

    @BeforeEach
    void start() throws Exception {
        // The output is swapped before start, so the enable message is already buffered when a
        // test begins.
        System.setOut(new PrintStream(out, true));
        Server.dir = dir;
        Server.start("target/classes");
    }

    @AfterEach
    void restore() {
        System.setOut(console);
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) Server.run(line);
        return out.toString();
    }

    private void write(String name, String text) throws Exception {
        // The mShop folder exists once enabling has saved its files there; Files.write creates the
        // file but no parent folders.
        Files.write(new File(dir, "mShop/" + name).toPath(), text.getBytes());
    }

    @Test
    void startsAndStops() {
        assertTrue(out.toString().matches("\\[mShop\\] Enabled in \\d+ ms\n"));
        assertEquals(2, new File(dir, "mShop").list().length);
        assertEquals("[CONSOLE] Only players can open the shop\n[mShop] Disabled\n", run("shop", "stop"));
    }

    @Test
    void opensFirstPage() {
        assertEquals("[Steve] menu Shop - page 1\n"
                + "  0 DIAMOND:0 x1 \"Diamond\" [Amount: 1, Price: 100]\n"
                + "  1 IRON_INGOT:0 x16 \"Iron ingot\" [Amount: 16, Price: 50]\n"
                + "  2 WOOL:14 x8 \"Red wool\" [Amount: 8, Price: 20]\n"
                + "  49 BED:0 x1 \"Close\" null\n", run("join Steve 0", "as Steve shop"));
    }

    @Test
    void buys() {
        run("join Steve 120", "join Poor 10", "join Rich 1000", "as Steve shop", "as Poor shop", "as Rich shop");
        // Red wool costs 20 for 8, so 120 - 20 = 100, and the bought stack goes to inventory slot
        // 0 without its shop name or lore.
        assertEquals("[Steve] Bought Red wool x8 for 20\n[Steve] balance 100.0\n  0 WOOL:14 x8\n", run("click Steve 2", "inv Steve"));
        assertEquals("[Poor] Not enough money\n[Poor] balance 10.0\n", run("click Poor 2", "inv Poor"));
        // 36 buys fill all 36 inventory slots for 36 x 20 = 720, leaving 280.
        for (int i = 0; i < 36; i++) run("click Rich 2");
        // The 37th buy finds no free slot and charges nothing.
        assertTrue(run("click Rich 2", "inv Rich").startsWith("[Rich] Inventory full\n[Rich] balance 280.0\n"));
    }

    @Test
    void turnsPages() throws Exception {
        StringBuilder items = new StringBuilder("items:\n");
        // Each key is numeric id 35 (WOOL) with data i, giving 90 distinct items.
        for (int i = 0; i < 90; i++) items.append("  '35:" + i + "': {title: W" + i + ", amount: 1, price: 1}\n");
        write("config.yml", items.toString());
        // Restarting rereads the config, and because saveResource is called with false, the
        // rewritten file is kept.
        Server.start("target/classes");
        String first = run("join Steve 0", "as Steve shop");
        // 90 items need two pages of 45 slots: page 1 holds items 0 to 44, then Close at 49 and
        // Next at 53.
        assertTrue(first.endsWith("  44 WOOL:44 x1 \"W44\" [Amount: 1, Price: 1]\n  49 BED:0 x1 \"Close\" null\n  53 ARROW:0 x1 \"Next page\" null\n"));
        String second = run("click Steve 53");
        assertTrue(second.startsWith("[Steve] menu Shop - page 2\n  0 WOOL:45 "));
        // Page 2 holds items 45 to 89, with Previous at 45 and no Next because nothing is left.
        assertTrue(second.endsWith("  44 WOOL:89 x1 \"W89\" [Amount: 1, Price: 1]\n  45 ARROW:0 x1 \"Previous page\" null\n  49 BED:0 x1 \"Close\" null\n"));
        assertEquals(first.replace("[Steve]", ""), run("click Steve 45").replace("[Steve]", ""));
    }

    @Test
    void closesToMainMenu() {
        run("join Steve 0", "as Steve shop");
        assertEquals("[Steve] menu Main menu\n", run("click Steve 49"));
        // The menu registry is static, and Server.start registers the main menu again, so other
        // tests still find it.
        GuiManager.menus.clear();
        run("as Steve shop");
        // With no main menu registered, Close prints nothing.
        assertEquals("", run("click Steve 49"));
    }

    @Test
    void reloadsForOpsOnly() throws Exception {
        run("join Steve 0", "join Op 0 op", "as Steve shop", "as Op shop");
        assertEquals("[Steve] Unknown subcommand\n", run("as Steve shop foo"));
        write("config.yml", "items:\n  arrow: {title: Arrows, amount: 4, price: 2}\n");
        write("messages.properties", "cmd.reload.success=Done\ngui.shop.title=Page {0}\n");
        // Steve is not op, so reload is refused, and the shop still shows the items loaded before
        // the files were rewritten.
        assertEquals("[Steve] No permission\n", run("as Steve shop reload"));
        assertTrue(run("as Steve shop").contains("\"Diamond\""));
        String reload = run("as Op shop reload");
        assertTrue(reload.contains("[Steve] menu closed\n") && reload.contains("[Op] menu closed\n") && reload.endsWith("[Op] Done\n"));
        // The new title template gives Page 1, while the item's name and lore use message keys
        // absent from the new file, so the keys themselves show.
        assertTrue(run("as Steve shop").startsWith("[Steve] menu Page 1\n  0 ARROW:0 x4 \"gui.shop.items.title\" [gui.shop.items.lore]\n  49 "));
    }

    @Test
    void showsMissingMessagesAsKeys() throws Exception {
        write("messages.properties", "plugin.disabled=Bye\n");
        // The file is written after enabling, so the console's reload is what reads it, and each
        // key it lacks then prints as the key itself.
        assertEquals("[CONSOLE] cmd.reload.success\n[CONSOLE] cmd.only_players\n[mShop] Bye\n", run("shop reload", "shop", "stop"));
    }

    @Test
    void parsesItemKeys() {
        out.reset();
        assertEquals("WOOL:3 x1", ShopMenu.parseItemType("Wool:3").toString());
        // The Material enum on the test classpath lists neither STONE nor id 1, so both keys fall
        // back to AIR and log an error; a given data value such as 2 is kept.
        assertEquals("AIR:0 x1", ShopMenu.parseItemType("stone").toString());
        assertEquals("AIR:2 x1", ShopMenu.parseItemType("1:2").toString());
        assertEquals("[mGui] Unknown material: stone\n[mGui] Unknown material: 1\n", out.toString());
    }

    @Test
    void postsStatsOnEnable() throws Exception {
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CompletableFuture<String> body = new CompletableFuture<>();
        // The & around the URI and the first body line lets each check below match a whole field
        // such as &plName=mShop&, even the first or last one.
        proxy.createContext("/", ex -> body.complete(ex.getRequestURI() + "&" + new BufferedReader(new InputStreamReader(ex.getRequestBody())).readLine() + "&"));
        proxy.start();
        System.setProperty("http.proxyPort", "" + proxy.getAddress().getPort());
        Server.start("target/classes");
        String sent = body.get(10, TimeUnit.SECONDS);
        proxy.stop(0);
        System.setProperty("http.proxyPort", "9");
        // A request sent through a proxy names the full target URL, so that URL is the URI seen
        // here.
        assertTrue(sent.startsWith("http://stats.example/debug/collect/&"), sent);
        for (String field : new String[] {"&plName=mShop&", "&corePort=25565&", "&javaVer=" + System.getProperty("java.version") + "&", "&plSize="})
            assertTrue(sent.contains(field), field);
    }

}
