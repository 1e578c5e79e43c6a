/*
 * Bundles several unrelated callbacks in one class; the int given to the constructor decides what
 * apply, c and e do. apply reads Android cursors and queries a database, and c evaluates two
 * sign-preserving piecewise curves that undo each other. a turns a shared photo into a JSON object
 * with its URL, and e switches SDK features on. The kind-5 branch of e creates instances of kinds
 * 17, 18 and 19 and registers them with z_2 for the crash, error and ANR report features. Many
 * branches check o5.a.b for a class first and hand any Throwable to o5.a.a instead of letting it
 * escape.
 */
package colorspace;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager$Feature;
import com.facebook.share.model.SharePhoto;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import j5.d0_2;
import j5.e0_2;
import j5.h1_2;
import j5.u_2;
import j5.z_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

import s4.a0_2;
import s4.b0_2;
import s4.k0_2;

public final class CrashReportingTask implements j_2, j.a, u_2, u5.d_2, x5.f_2, g6.j_2 {
  /**
   * A kind with no case of its own falls through to the method's default: the identity in c, blob
   * concatenation in apply and the scheduler block in e.
   */
  public final int type;

  public CrashReportingTask(int i) {
    this.type = i;
  }

  @Override
  public final ze.b_2 a(SharePhoto sharePhoto) {
    Uri uri = sharePhoto.o;
    if (!h1_2.H(uri)) {
      throw new FacebookException("Only web images may be used in OG objects shared via the web"
          + " dialog");
    }
    ze.b_2 json = new ze.b_2();
    try {
      json.put("url", String.valueOf(uri));
      return json;
    } catch (JSONException e) {
      throw new FacebookException("Unable to attach images", e);
    }
  }

  @Override
  public final Object apply(Object obj) {
    int position;
    switch (this.type) {
      // Kinds 25 and 23 never return: each wraps the incoming Throwable in a
      // SynchronizationException whose message names either the lock or the database.
      case 25:
        Throwable it = (Throwable) obj;
        x5.b_2 logger = g6.l_2.r;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", it);
      // Reads column 0 of the first row as a long, or returns 0 when the cursor has no row.
      case 24:
        Cursor cursor = (Cursor) obj;
        x5.b_2 logger2 = g6.l_2.r;
        if (cursor.moveToNext()) {
          return Long.valueOf(cursor.getLong(0));
        }
        return 0L;
      case 23:
        Throwable it2 = (Throwable) obj;
        x5.b_2 logger3 = g6.l_2.r;
        throw new SynchronizationException("Timed out while trying to open db.", it2);
      default:
        // Concatenates the blobs of all rows into one array
        Cursor cursor2 = (Cursor) obj;
        x5.b_2 logger4 = g6.l_2.r;
        ArrayList chunks = new ArrayList();
        // The first pass sums the blob lengths so the result can be sized exactly, and the second
        // pass copies each blob at its running offset. Blobs of 3 and 5 bytes give 8 bytes, with
        // the second blob starting at offset 3; no rows give an empty array.
        position = 0;
        while (cursor2.moveToNext()) {
          byte[] blob = cursor2.getBlob(0);
          chunks.add(blob);
          position += blob.length;
        }
        byte[] result = new byte[position];
        int position2 = 0;
        for (int position3 = 0; position3 < chunks.size(); ++position3) {
          byte[] chunk = (byte[]) chunks.get(position3);
          System.arraycopy(chunk, 0, result, position2, chunk.length);
          position2 += chunk.length;
        }
        return result;
      // This case is matched by value even though it is written after default. It lists each
      // distinct transport context that has at least one event row and maps the cursor through
      // g6.l_2.n with g6.h_2(0).
      case 26:
        SQLiteDatabase database = (SQLiteDatabase) obj;
        x5.b_2 logger5 = g6.l_2.r;
        Cursor rawQuery = database.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            new String[0]);
        g6.h_2 mapper = new g6.h_2(0);
        return g6.l_2.n(rawQuery, mapper);
      case 27:
        Cursor cursor3 = (Cursor) obj;
        x5.b_2 logger6 = g6.l_2.r;
        // True when the cursor holds at least one row; the cursor is not moved.
        return Boolean.valueOf(cursor3.getCount() > 0);
      case 28:
        // Advances the cursor and reports whether a row was there, so repeated calls step through
        // the rows.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }
  }

  @Override
  public final void b(Exception exception) {
  }

  @Override
  public final double c(double d) {
    // Kinds 1 and 0 are inverse piecewise curves: the kind-1 breakpoint 0.04045 times 0.0774 is
    // about 0.0031308, which is the kind-0 breakpoint. Both curves work on the magnitude and
    // restore the sign with copySign, so -x maps to minus the result for x.
    int i = this.type;
    double dc = d;
    if (i != 0) {
      if (i != 1) {
        return dc;
      }
      // Above the breakpoint the magnitude is scaled, offset and raised to 2.4; below it, it is
      // only scaled. For d = 0.5: 0.9479*0.5 + 0.0521 = 0.5261, and 0.5261^2.4 is about 0.214.
      return Math.copySign(Math.abs(d) >= 0.04045 ? Math.pow((0.9478672985781991 * Math.abs(d)) + 0.05213270142180095, 2.4) : 0.07739938080495357 * Math.abs(d), d);
    }

    // Undoes kind 1 by raising to 1/2.4, removing the offset and dividing out the scale, so 0.214
    // returns to about 0.5.
    return Math.copySign(Math.abs(d) >= 0.0031308049535603718 ? (Math.pow(Math.abs(d), 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : Math.abs(d) / 0.07739938080495357, d);
  }

  @Override
  public final void e(boolean enabled) {
    // Kinds 5 and 6 are tested first. The nested chain then handles 7, 8, 9 and 11 to 18, and
    // every other kind, including 19, reaches the innermost default.
    int kind = this.type;
    if (kind == 5) {
      s4.t_2 instance = s4.t_2.a_2;
      FeatureManager$Feature feature;
      // Nothing happens unless enabled and k0_2.b() both hold. Kinds 17, 18 and 19 select the
      // uncaught-handler, error-report and scheduler branches of this same method.
      if (enabled && k0_2.b()) {
        z_2 manager = z_2.a;
        feature = FeatureManager$Feature.CrashReport;
        z_2.a(new CrashReportingTask(17), feature);
        feature = FeatureManager$Feature.ErrorReport;
        z_2.a(new CrashReportingTask(18), feature);
        feature = FeatureManager$Feature.AnrReport;
        z_2.a(new CrashReportingTask(19), feature);
      }
    } else if (kind == 6) {
      s4.t_2 instance = s4.t_2.a_2;
      if (enabled) {
        if (!o5.a.b(t4.k_2.class)) {
          try {
            t4.j_2 listener = new t4.j_2();
            d0_2.e.add(listener);
            d0_2.c();
          } catch (Throwable t) {
            o5.a.a(t4.k_2.class, t);
          }
        }
      }
    } else if (kind != 7) {
      if (kind != 8) {
        if (kind != 9) {
          if (kind != 11) {
            if (kind != 12) {
              if (kind != 13) {
                if (kind != 14) {
                  if (kind != 15) {
                    if (kind != 16) {
                      if (kind != 17) {
                        if (kind != 18) {
                          // This branch is reached by kind 19 and any kind not named above.
                          // Flipping the flag with getAndSet while holding the m5.c_2 class lock
                          // lets the setup run at most once, even across threads.
                          if (enabled) {
                            AtomicBoolean started = m5.c_2.a_2;
                            Class<m5.c_2> lockClass = m5.c_2.class;
                            synchronized (lockClass) {
                              if (!o5.a.b(lockClass)) {
                                try {
                                  if (!m5.c_2.a_2.getAndSet(true)) {
                                    s4.t_2 instance = s4.t_2.a_2;
                                    if (k0_2.b()) {
                                      m5.c_2.a();
                                    }
                                    int i = m5.a.a_2;
                                    if (!o5.a.b(m5.a.class)) {
                                      try {
                                        // Runs m5.a.d at once and then every 500 ms; a failure
                                        // while scheduling goes to o5.a.a for m5.a.
                                        m5.a.b.scheduleAtFixedRate(m5.a.d, 0, 500, TimeUnit.MILLISECONDS);
                                      } catch (Throwable t) {
                                        o5.a.a(m5.a.class, t);
                                      }
                                    }
                                  }
                                } catch (Throwable t) {
                                  o5.a.a(lockClass, t);
                                }
                              }
                            }
                          }
                        } else if (enabled) {
                          // Kind 18 runs only when k0_2.b() holds and h1_2.D() does not.
                          s4.t_2 instance = s4.t_2.a_2;
                          if (k0_2.b() && !h1_2.D()) {
                            File[] listFiles;
                            File file = x9.c_2.G();
                            // A missing or unlistable directory yields no reports instead of a null
                            // dereference.
                            if (file == null) {
                              listFiles = new File[0];
                            } else {
                              listFiles = file.listFiles(new e0_2(6));
                              if (listFiles == null) listFiles = new File[0];
                            }

                            ArrayList reportList = new ArrayList();

                            int length = listFiles.length;
                            int i2 = 0;

                            while (i2 < length) {
                              File file2 = listFiles[i2];
                              p5.a report = new p5.a(file2);
                              // A file is kept only when its p5.a has both b and c set.
                              int valid = report.b != null && report.c != null ? 1 : 0;
                              if (valid != 0) {
                                reportList.add(report);
                              }
                              ++i2;
                            }

                            // The reports are sorted before the cap is applied, so the first 1000
                            // in that order are the ones sent.
                            kotlin.collections.r_2.y0(reportList, new v0.a0_2(5));
                            ze.a reportArray = new ze.a();
                            // At most 1000 reports are sent
                            int position = 0;
                            while (position < reportList.size()) {
                              if (position >= 1000) {
                                break;
                              }
                              reportArray.r(reportList.get(position));
                              ++position;
                            }

                            // Sends the array under error_reports; the callback gets the whole
                            // kept list, including any reports past the cap.
                            x9.c_2.W("error_reports", reportArray, new s4.d_2(reportList, 4));
                          }
                        }
                      } else if (enabled) {
                        // Kind 17 checks and installs under the n5.a.b lock. The n5.a.d check
                        // keeps a second enable from wrapping the previous default handler again.
                        synchronized (n5.a.b) {
                          s4.t_2 instance = s4.t_2.a_2;
                          if (k0_2.b()) {
                            b5.d_2.r();
                          }
                          if (n5.a.d != null) {
                            Log.w(n5.a.c, "Already enabled!");
                          } else {
                            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                            n5.a handler = new n5.a(defaultHandler);
                            n5.a.d = handler;
                            Thread.setDefaultUncaughtExceptionHandler(handler);
                          }
                        }
                        z_2 manager = z_2.a;
                        FeatureManager$Feature crashShield = FeatureManager$Feature.CrashShield;
                        // Crash shield work runs only when z_2.c reports the feature on, and
                        // v4.i_2.b is set before any file is read.
                        if (z_2.c(crashShield)) {
                          v4.i_2.b = true;

                          if (k0_2.b() && !h1_2.D()) {
                            File[] listFiles;
                            File file = x9.c_2.G();
                            if (file == null) {
                              listFiles = new File[0];
                            } else {
                              // Null handling matches the error-report branch, with the e0_2(4)
                              // filter.
                              listFiles = file.listFiles(new e0_2(4));
                              if (listFiles == null) {
                                listFiles = new File[0];
                              }
                            }
                            ArrayList arr = new ArrayList();
                            int length = listFiles.length;
                            int i2 = 0;
                            while (i2 < length) {
                              File file2 = listFiles[i2];
                              ++i2;
                              // Only files whose l5.c_2 returns true from b() produce a request; a
                              // JSONException drops just that file.
                              l5.c_2 instruments$Manager$Report = new l5.c_2(file2);
                              if (instruments$Manager$Report.b()) {
                                ze.b_2 json = new ze.b_2();
                                try {
                                  json.put("crash_shield", instruments$Manager$Report.toString());
                                  String value = a0_2.j;
                                  String base = s4.t_2.b();
                                  // The path is the s4.t_2.b() base followed by /instruments, so a
                                  // base of x gives x/instruments.
                                  String path = String.format("%s/instruments", Arrays.copyOf(new Object[]{base}, 1));
                                  arr.add(a4.f_2.y(null, path, json, new s4.d_2(instruments$Manager$Report, 3)));
                                } catch (JSONException ignored) {}
                              }
                            }
                            // An empty list sends nothing. Otherwise all requests go out as one
                            // s4.d0_2 batch on the s4.t_2.d() executor.
                            if (!arr.isEmpty()) {
                              s4.d0_2 batch = new s4.d0_2(arr);
                              String value = a0_2.j;
                              e7.c_2.X(batch);
                              new b0_2(batch).executeOnExecutor(s4.t_2.d(), new Void[0]);
                            }

                          }
                          // Set even when the file upload was skipped.
                          o5.a.b = true;
                        }
                        manager = z_2.a;
                        FeatureManager$Feature threadCheck = FeatureManager$Feature.ThreadCheck;
                        z_2.c(threadCheck);
                      }
                    } else {
                      String value = a5.c_2.a;
                      // Kind 16 is the only branch whose disable path changes state: v4.d_2.e
                      // follows enabled in both directions.
                      if (enabled) {
                        v4.n_2 instance = v4.d_2.a_2;
                        if (!o5.a.b(v4.d_2.class)) {
                          try {
                            v4.d_2.e.set(true);
                          } catch (Throwable t) {
                            o5.a.a(v4.d_2.class, t);
                          }
                        }
                      } else {
                        v4.n_2 instance = v4.d_2.a_2;
                        if (!o5.a.b(v4.d_2.class)) {
                          try {
                            v4.d_2.e.set(false);
                          } catch (Throwable t) {
                            o5.a.a(v4.d_2.class, t);
                          }
                        }
                      }
                    }
                  } else if (enabled) {
                    y4.j_2 instance = y4.j_2.a_2;
                    if (!o5.a.b(y4.j_2.class)) {
                      try {
                        // Kind 15 sets the flag before y4.j_2.a() runs.
                        y4.j_2.b.set(true);
                        y4.j_2.a();
                      } catch (Throwable t) {
                        o5.a.a(y4.j_2.class, t);
                      }
                    }
                  }
                } else if (enabled) {
                  x4.b_2 instance = x4.b_2.a_2;
                  if (!o5.a.b(x4.b_2.class)) {
                    try {
                      // Kind 14 sets x4.b_2.b before calling a() on the shared instance.
                      x4.b_2.b = true;
                      x4.b_2.a_2.a();
                    } catch (Throwable t) {
                      o5.a.a(x4.b_2.class, t);
                    }
                  }
                }
              } else if (enabled) {
                b5.g_2 instance = b5.g_2.a_2;
                if (!o5.a.b(b5.g_2.class)) {
                  try {
                    // For kind 13, an Exception from execute is dropped, while any other Throwable
                    // goes to o5.a.a.
                    t4.b_2 task = new t4.b_2(10);
                    try {
                      s4.t_2.d().execute(task);
                    } catch (Exception ignored) {}
                  } catch (Throwable t) {
                    o5.a.a(b5.g_2.class, t);
                  }
                }
              }
            } else if (enabled) {
              d5.b_2 instance = d5.b_2.a_2;
              if (!o5.a.b(d5.b_2.class)) {
                try {
                  // Kind 12 sets the flag first, then calls b() on d5.b_2.
                  d5.b_2.b = true;
                  d5.b_2.a_2.b();
                } catch (Throwable t) {
                  o5.a.a(d5.b_2.class, t);
                }
              }
            }
          } else if (enabled) {
            u4.a instance = u4.a.c;
            if (!o5.a.b(u4.a.class)) {
              try {
                try {
                  // For kind 11, the inner catch swallows any failure to submit.
                  s4.t_2.d().execute(new t4.b_2(4));
                } catch (Exception e) {
                  s4.t_2 sdkInstance = s4.t_2.a_2;
                }
              } catch (Throwable t) {
                o5.a.a(u4.a.class, t);
              }
            }
          }
        } else if (enabled) {
          // Kinds 9, 8 and 7 set s4.t_2.o, n and m; this method only ever sets them to true.
          s4.t_2.o = true;
        } else {
          s4.t_2 instance = s4.t_2.a_2;
        }
      } else if (enabled) {
        s4.t_2.n = true;
      } else {
        s4.t_2 instance = s4.t_2.a_2;
      }
    } else if (enabled) {
      s4.t_2.m = true;
    } else {
      s4.t_2 instance = s4.t_2.a_2;
    }
  }
}
