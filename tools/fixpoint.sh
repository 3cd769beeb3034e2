#!/usr/bin/env bash
# Dev helper: finds the first-commit .java files that compile (javac, no sourcepath) and rewrites
# the exclude list in pom.xml with the rest.
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
cp="target/classes:$(cat target/cp.txt)"
find src/main/java stubs target/generated-sources/r -name '*.java' | sort > target/inc.txt
: > target/exc.txt
while :; do
  rm -rf target/fp && mkdir -p target/fp
  javac -nowarn -Xmaxerrs 100000 -d target/fp -cp "$cp" -sourcepath "" $(cat target/inc.txt) > target/fp.log 2>&1
  grep "error:" target/fp.log | cut -d: -f1 | sort -u > target/bad.txt || true
  [ -s target/bad.txt ] || break
  cat target/bad.txt >> target/exc.txt
  comm -23 target/inc.txt target/bad.txt > target/inc2.txt && mv target/inc2.txt target/inc.txt
done
sort -u target/exc.txt | grep '^src/main/java/' | sed 's|^src/main/java/||' > target/excludes.txt
python3 - <<'PY'
import re
p=open('pom.xml').read()
ex=open('target/excludes.txt').read().split()
block=''.join(f'                        <exclude>{e}</exclude>\n' for e in ex)
p=re.sub(r'(                             do not compile yet are those missing from the Kotlin sourceDirs above -->\n)(?:\s*<exclude>[^<]*</exclude>\n)*', lambda m: m.group(1)+block, p)
open('pom.xml','w').write(p)
print(len(ex), 'excluded')
PY
grep -v '^src/main/java/' target/exc.txt | sort -u
