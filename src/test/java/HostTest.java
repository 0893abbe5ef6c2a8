/*
 * Runs the Host program in a separate JVM for each case, with a drawing of two 10-unit boxes and a
 * script of mouse and keyboard events on standard input. It then checks the printed result code,
 * the absence of trace lines and the final vertices of both boxes. The host helper builds and runs
 * the process; jobs compares its output with vertex strings built by format.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// runs the Host as the README's start command does, on two boxes side by side
class HostTest
{
	/**
	 * Shorthands that host expands wherever a script contains V; or B;. In the expected data, V
	 * runs change only vertex 3 of box 1. B runs also change vertex 7, which lies above vertex 3
	 * in the top view.
	 */
	static final String VERTICES = "click 5 5 0;click 10 10 0;right;", BLOCK = "click 5 5 0;click 5 5 0;move 12 12 0;click 15 15 0;";

	@TempDir
	Path dir;

	String host(String letter, String events, String... language) throws Exception
	{
		Path drawing = dir.resolve("test.drw");
		// createBox orders vertices by the bits of their index, so vertex 3 of the first box is
		// (10,10,0) and vertex 7 is (10,10,10), the two positions jobs varies.
		Files.writeString(drawing, "box 0 0 0 10 10 10\nbox 30 0 0 10 10 10\n");
		ProcessBuilder pb = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
			"-Djava.library.path=target", "-cp", "target/classes", "Host", letter, drawing.toString());
		pb.command().addAll(java.util.List.of(language));
		pb.redirectErrorStream(true);
		Process p = pb.start();
		// The shorthands are expanded before ';' becomes a newline, because they contain
		// semicolons themselves.
		p.getOutputStream().write(events.replace("V;", VERTICES).replace("B;", BLOCK).replace(';', '\n').getBytes(StandardCharsets.UTF_8));
		// Closing standard input makes Host's readLine return null, so its event loop ends even if
		// the editor has not finished.
		p.getOutputStream().close();
		// Output is read to the end before waitFor, since a child that fills the pipe would
		// otherwise block; merged stderr shows exceptions too.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return out;
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"m | V;click 10 10 0;move 15 10 0;click 20 10 0 | 0 | 20 10 0 | 10 10 10",
		"r | V;click 0 10 0;click 10 10 0;move 5 15 0;click 0 20 0 | 0 | 0 20 0 | 10 10 10",
		"b | V;click 0 0 0;click 0 10 0;move 20 -20 0;click 25 -20 0 | 0 | -6.366 16.366 0 | 10 10 10",
		"t | V;click 0 0 0;click 0 10 0;move 20 -20 0;click 25 -20 0 | 0 | 0 10 10 | 10 10 10",
		"s | V;click 0 0 0;move 50 50 0;click 100 100 0 | 0 | 20 20 0 | 10 10 10",
		"o | V;click 10 10 0;move 20 11 0;click 25 14 0 | 0 | 25 10 0 | 10 10 10",
		"M | B;click 10 10 0;move 15 10 0;click 20 10 0 | 0 | 20 10 0 | 20 10 10",
		"R | B;click 0 10 0;click 10 10 0;move 5 15 0;click 0 20 0 | 0 | 0 20 0 | 0 20 10",
		"B | B;click 0 0 0;click 0 10 0;move 20 -20 0;click 25 -20 0 | 0 | -6.366 16.366 0 | -6.366 16.366 10",
		"T | B;click 0 0 0;click 0 10 0;move 20 -20 0;click 25 -20 0 | 0 | 0 10 10 | -10 10 10",
		"S | B;click 0 0 0;move 50 50 0;click 100 100 0 | 0 | 20 20 0 | 20 20 10",
		"O | B;click 10 10 0;move 20 11 0;click 25 14 0 | 0 | 25 10 0 | 25 10 10",
		"r | V;click 0 10 0;click 10 10 0;type 90 | 0 | 0 20 0 | 10 10 10",
		"S | B;type 0 0 0;type 2 | 0 | 20 20 0 | 20 20 20",
		"m | click 5 5 0;type 10 10 0;right;type 10 10 0;type 20 10 0 | 0 | 20 10 0 | 10 10 10",
		"m | click 5 5 0;click 10 10 0;esc | 1 | 10 10 0 | 10 10 10",
		"s | V;click 10 10 0;right | 1 | 10 10 0 | 10 10 10",
	})
	void jobs(String letter, String events, int result, String v3, String v7) throws Exception
	{
		// Example: in the first row vertex 3 moves by the offset from (10,10,0) to (20,10,0). Rows
		// that end in esc or an early right click expect result 1 and an unchanged box.
		String out = host(letter, events);
		assertTrue(out.contains("result: " + result + "\n"), out);
		assertFalse(out.contains("trace:"), out);
		String box = "0 0 0, 10 0 0, 0 10 0, " + v3 + ", 0 0 10, 10 0 10, 0 10 10, " + v7;
		assertTrue(out.contains("object 1: " + format(box) + "\n"), out);
		assertTrue(out.contains("object 2: 30.000 0.000 0.000, 40.000 0.000 0.000, 30.000 10.000 0.000, 40.000 10.000 0.000, "
			+ "30.000 0.000 10.000, 40.000 0.000 10.000, 30.000 10.000 10.000, 40.000 10.000 10.000\n"), out);
	}

	// "x y z, x y z" with three decimals, as the Host prints it
	static String format(String vertices)
	{
		StringBuilder s = new StringBuilder();
		for(String v : vertices.split(", "))
		{
			String[] xyz = v.split(" ");
			// Locale.ROOT keeps '.' as the decimal point, so "-6.366 16.366 0" becomes "-6.366
			// 16.366 0.000".
			s.append(s.length() == 0 ? "" : ", ").append(String.format(java.util.Locale.ROOT, "%.3f %.3f %.3f",
				Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
		}
		return s.toString();
	}

	@Test
	void unknownLetterRunsNoEditor() throws Exception
	{
		assertTrue(host("x", "click 5 5 0").contains("no editor\n"));
	}

	@Test
	void promptsFollowLanguage() throws Exception
	{
		// Host parses "419" as hex 0x419 and gets the Russian prompt; 0x807 has no table of its
		// own and falls back to English.
		assertTrue(host("O", "B;", "419").contains("status: Базовая точка\n"));
		assertTrue(host("m", "", "807").contains("status: Select object\n"));
	}
}
