#!/usr/bin/env bash
# Recomputes build-excludes.txt as the fixpoint of what compiles: compile everything in scratch
# (tools/scratch-compile.sh), leave out the Kotlin files with errors until Kotlin compiles (Java
# sources are visible to it), then the Java files with errors, and repeat until nothing fails.
# Stand-ins in stubs/ can't be left out: they must always compile. The lines above the marker
# "# do not compile yet" are kept as they are (files left out on purpose, named in the README).
# Usage: tools/update-excludes.sh   (after `mvn -q generate-sources`; takes some minutes)
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
cd "$BASE"
L=target/excludes-fixpoint; mkdir -p $L
MARK="# do not compile yet (tools/update-excludes.sh)"
awk -v m="$MARK" '$0 == m {exit} {print}' build-excludes.txt > $L/fixed.txt
grep -v '^#' $L/fixed.txt > $L/excl.txt
for i in $(seq 1 60); do
  tools/scratch-compile.sh $L/excl.txt > $L/iter.log 2>&1
  errs=target/scratch/files-with-errors.txt
  stub=$(grep -c '^/' $errs); kt=$(grep -v '^/' $errs | grep -c '\.kt$'); jv=$(grep -v '^/' $errs | grep -c '\.java$')
  echo "pass $i: $kt Kotlin, $jv Java files with errors, $stub in stubs/"
  [ "$stub" -gt 0 ] && { echo "stubs/ must compile: see target/scratch/errors.txt" >&2; exit 1; }
  if [ "$kt" -gt 0 ]; then grep -v '^/' $errs | grep '\.kt$' >> $L/excl.txt
  elif [ "$jv" -gt 0 ]; then grep -v '^/' $errs >> $L/excl.txt
  else break; fi
done
{ cat $L/fixed.txt; echo "$MARK"; grep -v '^#' $L/excl.txt | sort -u | grep -vxF -f <(grep -v '^#' $L/fixed.txt); } > build-excludes.txt
echo "build-excludes.txt: $(wc -l < build-excludes.txt) files"
