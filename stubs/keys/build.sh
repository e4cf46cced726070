#!/bin/sh
# Builds the stand-in libkeys.so and libnative-lib.so (see keys.c) into $1, with keys.properties compiled in.
set -e
here=$(cd "$(dirname "$0")" && pwd)
out=$1
mkdir -p "$out"
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
{
  echo 'static const char *KEYS[][2] = {'
  grep -v '^#' "$here/keys.properties" | grep '=' | sed -e 's/\\/\\\\/g' -e 's/"/\\"/g' -e 's/^\([^=]*\)=\(.*\)$/    {"\1", "\2"},/'
  echo '    {0, 0}};'
} > "$out/keys_values.h"
gcc -shared -fPIC -O2 -I"$out" -I"$java_home/include" -I"$java_home/include/linux" "$here/keys.c" -o "$out/libkeys.so"
cp "$out/libkeys.so" "$out/libnative-lib.so"
