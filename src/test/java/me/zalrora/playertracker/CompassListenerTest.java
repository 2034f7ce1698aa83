/*
 * Runs the stub server on a command script fed through standard input, then checks player a's
 * compass target or, by reflection, the first listener's private state; each call of main builds a
 * fresh server, so tests share no players.
 */
package me.zalrora.playertracker;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.junit.Test;

public class CompassListenerTest
{
    private static String compassOfA(String commands) throws Exception
    {
        System.setIn(new ByteArrayInputStream(commands.getBytes()));
        Bukkit.main(new String[0]);
        return Bukkit.getPlayer("a").getCompassTarget().toString();
    }

    private static Object field(Object owner, String name) throws Exception
    {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void joinPointsAtNearestInOwnWorldFirstOnTie() throws Exception
    {
        // c at (3,0,4) and d at (5,0,0) are both 5 from a, and c is expected because it joined
        // first; e is nearer but in NETHER.
        assertEquals("NORMAL 3.0 0.0 4.0", compassOfA("join a NORMAL 0 0 0 join b NORMAL 9 0 0 join c NORMAL 3 0 4 join d NORMAL 5 0 0 join e NETHER 1 0 0 tick 1"));
    }

    @Test
    public void moveTurnsTrackerUntilTrackedLeavesWorld() throws Exception
    {
        assertEquals("NORMAL 6.0 0.0 8.0", compassOfA("join a NORMAL 0 0 0 join b NORMAL 3 0 4 tick 1 move b NORMAL 6 0 8 move b NETHER 0 0 0 move b NORMAL 1 0 0"));
    }

    @Test
    public void quitDropsLeaverFromTargetsAndTasks() throws Exception
    {
        compassOfA("join a NORMAL 0 0 0 join b NORMAL 1 0 0 tick 1 quit b tick 10");
        // Index 0 is the first listener registered with the stub server.
        Object listener = ((List<?>) field(Bukkit.getServer(), "listeners")).get(0);
        assertEquals("{}", field(listener, "targets").toString());
        assertEquals(1, ((Map<?, ?>) field(listener, "tasks")).size());
    }
}
