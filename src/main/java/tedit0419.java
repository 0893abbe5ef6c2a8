/**
 * Fills the same ten indices with Russian prompts, so each index keeps its meaning whichever table
 * is loaded.
 */
class tedit0419 extends Strings {
	
public static void init(StringTable table) {
  table.putString(0, "Выберите объект");
  table.putString( 1,  "Базовая точка");
  table.putString( 2,  "Вторая точка");
  table.putString( 3, "Масштаб");
  table.putString(4, "Центр поворота");
  table.putString(5, "Конечная точка линии основания");
  table.putString(6, "Угол поворота");
  table.putString( 7, "Первый угол прямоугольника");
  table.putString(8, "Другой угол прямоугольника");
  table.putString( 9, "Выберите вершины, после чего щелкните правой кнопкой мыши");
  }
}
