/*
 * Holds shared exam constants: four option letters, and a list of two subjects, each built from a
 * name and a number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.yy.moto.subject.bean.Subject;

public class ExamData {

  public final static String[] LETTERS = {
      "A", "B", "C", "D"
  };

  public final static List<Subject> SUBJECTS = new ArrayList<Subject>() {{
    add(new Subject("科目一", 1));
    add(new Subject("科目四", 2));
  }};
}
