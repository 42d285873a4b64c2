#!/usr/bin/env bash
# Compiles src/main/java (plus stubs/) in a scratch folder, outside the Maven build, and lists the
# errors per file and per folder, so that a part can see what stops the files on build-excludes.txt.
# Needs one `mvn -q generate-sources` first (AAR classes in target/classes, R in generated-sources).
# Usage: tools/scratch-compile.sh [EXCLUDES]   EXCLUDES: Ant-style patterns, one a line
#        (default: the pieces **/*.N.java and the files build-excludes.txt leaves out on purpose,
#        above its marker line); errors go to target/scratch/errors.txt
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
S=$BASE/target/scratch
EXCL=${1:-}
mkdir -p "$S"
if [ -z "$EXCL" ] && [ -f "$BASE/build-excludes.txt" ]; then
  EXCL=$S/purpose-excludes.txt
  sed '/^# do not compile yet/,$d' "$BASE/build-excludes.txt" > "$EXCL"
fi
# at most three scratch compiles at once on this machine (each takes a few GB)
slot=
while [ -z "$slot" ]; do
  for i in 1 2 3; do
    exec 9>"/tmp/scratch-compile.$i.lock"
    if flock -n 9; then slot=$i; break; fi
  done
  [ -n "$slot" ] || sleep 5
done
M2=${M2_REPO:-$HOME/.m2/repository}
KV=2.2.21
if [ ! -s "$S/cp.txt" ] || [ "$BASE/pom.xml" -nt "$S/cp.txt" ]; then
  (cd "$BASE" && mvn -q dependency:build-classpath -Dmdep.outputFile="$S/cp.txt" -Dmdep.includeScope=compile >/dev/null)
fi
# the AAR classes on their own: target/classes also holds the app's classes of earlier builds,
# which would hide what is missing now
if [ ! -d "$S/aarlib" ] || [ -n "$(find "$BASE/target/aars/main" -maxdepth 1 -newer "$S/aarlib" -print -quit)" ]; then
  rm -rf "$S/aarlib"; mkdir -p "$S/aarlib"
  for j in "$BASE"/target/aars/main/*/classes.jar "$BASE"/target/aars/main/*/libs/*.jar; do
    case "$j" in */org.opencv.opencv-*/*) (cd "$S/aarlib" && unzip -qn "$j" 'org/opencv/android/*');;
      *) (cd "$S/aarlib" && unzip -qn "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class');; esac
  done
  python3 "$BASE/tools/jetify.py" "$S/aarlib/com/scwang"
fi
CP=$(cat "$S/cp.txt"):$S/aarlib
# R classes once (they are large and change only with res/)
if [ ! -d "$S/r" ] || [ -n "$(find "$BASE/target/generated-sources/r" -newer "$S/r" -print -quit)" ]; then
  rm -rf "$S/r"; mkdir -p "$S/r"
  find "$BASE/target/generated-sources/r" -name '*.java' > "$S/r.list"
  javac -nowarn -proc:none -J-Xmx6g -d "$S/r" -cp "$CP" @"$S/r.list" || exit 1
fi
CP=$S/r:$CP
# mirror src/main/java minus the excludes
rm -rf "$S/src" "$S/out"; mkdir -p "$S/src" "$S/out"
python3 - "$BASE/src/main/java" "$S/src" "$EXCL" <<'PY'
import sys, os, re, shutil, fnmatch
src, dst, excl = sys.argv[1:4]
pats = ["**/*.2.java", "**/*.3.java", "**/*.4.java"]
if excl:
    pats += [l.strip() for l in open(excl) if l.strip() and not l.startswith("#")]
def rx(p):
    p = p + "**" if p.endswith("/") else p
    out = ""
    i = 0
    while i < len(p):
        if p.startswith("**/", i): out += "(?:.*/)?"; i += 3
        elif p.startswith("**", i): out += ".*"; i += 2
        elif p[i] == "*": out += "[^/]*"; i += 1
        elif p[i] == "?": out += "[^/]"; i += 1
        else: out += re.escape(p[i]); i += 1
    return re.compile(out + "$")
rxs = [rx(p) for p in pats]
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if any(r.match(rel) for r in rxs): continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))
PY
KCP=$(ls "$M2"/org/jetbrains/kotlin/kotlin-compiler-embeddable/$KV/*.jar "$M2"/org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar \
  "$M2"/org/jetbrains/kotlin/kotlin-script-runtime/$KV/*.jar "$M2"/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar \
  "$M2"/org/jetbrains/kotlin/kotlin-daemon-embeddable/$KV/*.jar "$M2"/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar \
  "$M2"/org/jetbrains/annotations/13.0/*.jar | paste -sd: -)
COMPOSE=$(ls "$M2"/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/$KV/*.jar)
STUBS=; [ -d "$BASE/stubs" ] && STUBS=$BASE/stubs
java -Xmx6g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 17 \
  -Xplugin="$COMPOSE" -cp "$CP" -d "$S/out" "$S/src" $STUBS > "$S/kotlin.txt" 2>&1
find "$S/src" $STUBS -name '*.java' > "$S/java.list"
javac -nowarn -proc:none -J-Xmx5g -Xmaxerrs 100000 -encoding UTF-8 -d "$S/out" -cp "$CP:$S/out" @"$S/java.list" > "$S/javac.txt" 2>&1
python3 - "$S" "$BASE/src/main/java" <<'PY'
import sys, re, collections, os
S, src = sys.argv[1:3]
errs = collections.defaultdict(list)
for line in open(os.path.join(S, "kotlin.txt"), errors="replace"):
    m = re.match(r"(?:e: file://)?(\S+?\.kt):(\d+):\d+:? (?:error: )?(.*)", line.strip())
    if m and (line.startswith("e: ") or ": error: " in line):
        errs[os.path.abspath(m.group(1))].append(m.group(2) + ": " + m.group(3))
last = None
for line in open(os.path.join(S, "javac.txt"), errors="replace"):
    m = re.match(r"(\S+\.java):(\d+): error: (.*)", line.strip())
    if m:
        last = errs[os.path.abspath(m.group(1))]
        last.append(m.group(2) + ": " + m.group(3))
    elif last and line.strip().startswith(("symbol:", "location:")):
        last[-1] += " (" + line.strip() + ")"
def rel(p): return os.path.relpath(p, os.path.join(S, "src")) if p.startswith(os.path.join(S, "src")) else p
with open(os.path.join(S, "errors.txt"), "w") as out:
    for f in sorted(errs, key=rel):
        out.write("%s (%d)\n" % (rel(f), len(errs[f])))
        for e in errs[f]: out.write("    " + e + "\n")
folders = collections.Counter()
for f, e in errs.items(): folders[os.path.dirname(rel(f))] += len(e)
with open(os.path.join(S, "files-with-errors.txt"), "w") as out:
    for f in sorted(errs, key=rel): out.write(rel(f) + "\n")
print("%d files with errors, %d errors; per folder:" % (len(errs), sum(len(v) for v in errs.values())))
for d, n in folders.most_common(40): print("  %6d  %s" % (n, d))
print("details: %s/errors.txt, list: %s/files-with-errors.txt" % (S, S))
PY
